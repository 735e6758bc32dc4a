package gov.garvalio.fiss.pricers.common.application.errors;

import org.glassfish.jersey.server.ParamException;

/**
 * Answers a query parameter that cannot be read.
 */
public class QueryParamExceptionMapper extends AbstractParamExceptionMapper<ParamException.QueryParamException> {

    public QueryParamExceptionMapper() {
        super("The query parameter '%s' is not valid.");
    }
}
