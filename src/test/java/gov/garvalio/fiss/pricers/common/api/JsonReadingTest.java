/*
 * Checks two JSON helpers. A StrictLocalDate field accepts a real leap day but rejects a calendar
 * day that does not exist, reporting the bad text. JsonUtils lists leaf paths and finds nodes by
 * dotted path.
 */
package gov.garvalio.fiss.pricers.common.api;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import gov.garvalio.fiss.pricers.common.api.serialization.StrictLocalDate;
import gov.garvalio.fiss.pricers.common.util.JsonUtils;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

import org.junit.jupiter.api.Test;

class JsonReadingTest {

    /**
     * A plain ObjectMapper, so the strict date handling must come from the annotation alone.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Data
    static class Dated {
        @StrictLocalDate
        private LocalDate date;
    }

    @Test
    void strictDateRefusesDayThatDoesNotExist() throws Exception {
        // 2024 is a leap year, so 29 February parses normally.
        assertThat(MAPPER.readValue("{\"date\":\"2024-02-29\"}", Dated.class).getDate()).isEqualTo(LocalDate.of(2024, 2, 29));
        // 30 February never exists; the exception carries the rejected string exactly as sent.
        assertThatThrownBy(() -> MAPPER.readValue("{\"date\":\"2021-02-30\"}", Dated.class))
                .isInstanceOfSatisfying(DateValidationException.class,
                        e -> assertThat(e.getInvalid()).containsExactly("2021-02-30"));
    }

    @Test
    void jsonUtilsFindPathsAndNodes() throws Exception {
        JsonNode tree = MAPPER.readTree("{\"a\":{\"b\":\"1\",\"c\":{\"d\":2}},\"e\":[1,2],\"f\":3}");

        // Only object leaves appear, in document order; the array under "e" yields no path.
        assertThat(JsonUtils.getJsonPaths(tree)).containsExactly(List.of("a", "b"), List.of("a", "c", "d"), List.of("f"));
        assertThat(JsonUtils.findNode(tree, "a.c.d").asInt()).isEqualTo(2);
        // A missing key gives null rather than an exception.
        assertThat(JsonUtils.findNode(tree, "a.x")).isNull();
        // "d" exists only under a.c, so a.d is null: each segment must match a direct child.
        assertThat(JsonUtils.findNode(tree, "a.d")).isNull();
    }
}
