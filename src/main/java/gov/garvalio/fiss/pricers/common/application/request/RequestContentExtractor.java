package gov.garvalio.fiss.pricers.common.application.request;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.MediaType;

/**
 * Request filter that keeps, for the thread serving the request, whether the request accepts
 * application/problem+json. It runs before matching, so that unknown paths are answered in the
 * same form.
 */
@PreMatching
public class RequestContentExtractor implements ContainerRequestFilter {

    private static final ThreadLocal<MediaType> PROBLEM_MEDIA_TYPE = new ThreadLocal<>();

    private final boolean enabled;

    public RequestContentExtractor(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the accepted problem media type of the current request, or null for the legacy form
     */
    public static MediaType rfc7807Support() {
        return PROBLEM_MEDIA_TYPE.get();
    }

    @Override
    public void filter(ContainerRequestContext request) {
        // Set on every request, so nothing is left over from an earlier request on this thread. A
        // wildcard does not count: only an explicit application/problem+json does.
        PROBLEM_MEDIA_TYPE.set(!enabled ? null : request.getAcceptableMediaTypes().stream()
                .filter(type -> "application".equals(type.getType()) && "problem+json".equals(type.getSubtype()))
                .findFirst().orElse(null));
    }
}
