package gov.garvalio.fiss.pricers.common.application.contract;

import io.dropwizard.Configuration;
import io.dropwizard.setup.Environment;
import io.swagger.v3.oas.models.OpenAPI;

/**
 * Hook for pricer-specific OpenAPI metadata; it gets the live configuration and environment so
 * values known only at deployment can be added.
 */
public interface OpenApiCustomizer {

	/**
	 * Customizes the {@link OpenAPI} metadata for pricer contracts by allowing for additional information to be
	 * added for concrete pricer implementations while accounting for deployment-specific properties known only at runtime
	 *
	 * @param configuration the {@link Configuration} for pricer deployment
	 * @param environment the {@link Environment} for pricer deployment
	 * @param openApi the {@link OpenAPI} object to customize
	 */
	void accept(Configuration configuration, Environment environment, OpenAPI openApi);
}
