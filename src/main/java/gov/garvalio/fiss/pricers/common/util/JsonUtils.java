package gov.garvalio.fiss.pricers.common.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility methods for handling JSON.
 */
@UtilityClass
public class JsonUtils {

    /**
     * Recurse over a {@link JsonNode} structure and extract a {@link List} of
     * {@link String} paths to the nodes within.
     * <p>For example, the object {@code {"a": {"b": "1", "c": "2"}}} will
     * produce a list containing {@code [["a", "b"], ["a", "c"]]}.</p>
     * @param node the root node to recurse
     * @return any paths from the root to valid leaf nodes inside
     */
    public static List<List<String>> getJsonPaths(JsonNode node) {
        // An object nested in an array is never reached. For example, {"a": [1, 2], "b": 1} yields
        // only [["b"]].
        return findPaths(new ArrayList<>(), node);
    }

    /**
     * Only object fields are walked. An array value is a container with no fields, so neither it
     * nor its elements add a path. An empty object adds nothing either.
     */
    private static List<List<String>> findPaths(List<String> parentPath, JsonNode node) {
        List<List<String>> paths = new ArrayList<>();

        Iterator<Map.Entry<String, JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String, JsonNode> fieldRef = it.next();
            // Each field gets its own copy so sibling paths do not share one list.
            List<String> fieldPath = new ArrayList<>(parentPath);
            fieldPath.add(fieldRef.getKey());

            if (fieldRef.getValue().isContainerNode()) {
                paths.addAll(findPaths(fieldPath, fieldRef.getValue()));
            }
            else {
                paths.add(fieldPath);
            }
        }

        return paths;
    }

    /**
     * Navigate a {@link JsonNode} structure to find a node from the provided
     * path. The path is expected to be periods ({@code .}) separated.
     * <p>For example, the input {@code {"a": {"b": "value"}}} will produce a
     * node retrieved from path {@code a.b} with value {@code "value"}, and
     * the same node from path {@code a} with value {@code {"b": "value"}}.</p>
     * @param node the root node to recurse
     * @param nodePath the period-separated path to the value
     * @return the value of the path, or {@code null} if the path is invalid
     */
    public static JsonNode findNode(JsonNode node, String nodePath) {
        // Empty segments are dropped by the split, so "a..b" resolves like "a.b".
        return findNode(node, StringUtils.split(nodePath, "."));
    }

    /**
     * @see #findNode
     */
    public static JsonNode findNode(JsonNode node, String[] nodePath) {
        return findNode(node, Arrays.asList(nodePath));
    }

    /**
     * @see #findNode
     */
    public static JsonNode findNode(JsonNode node, List<String> nodePath) {
        if (null == node) {
            return null;
        }

        // Copied so the caller's list is left unchanged, and because a list from Arrays.asList
        // rejects remove.
        List<String> remainingPath = new ArrayList<>(nodePath);
        // The path needs at least one segment; an empty path makes remove(0) throw
        // IndexOutOfBoundsException.
        String nextPath = remainingPath.remove(0);

        // Only a direct child matches: {"a": {"x": {"b": 1}}} does not resolve "a.b".
        JsonNode child = node.path(nextPath);

        // A JSON null value is a NullNode, not a MissingNode, so it is returned rather than mapped
        // to null.
        if (child instanceof MissingNode) {
            return null;
        }
        else if (remainingPath.isEmpty()) {
            return child;
        }
        else {
            return findNode(child, remainingPath);
        }
    }

}
