/*
 * Starts the FQHC pricer service, which prices claims through one resource backed by a dispatch
 * built from the service configuration, and adds the configured years to the API description.
 */
package gov.garvalio.fiss.pricers.fqhc;

import gov.garvalio.fiss.pricers.common.application.PricerApplication;
import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.common.application.contract.OpenApiCustomizer;
import gov.garvalio.fiss.pricers.fqhc.core.FqhcPricerDispatch;
import gov.garvalio.fiss.pricers.fqhc.resources.FqhcPricingResource;

/**
 * The FQHC pricer service.
 */
public class FqhcPricerApplication extends PricerApplication<FqhcPricerConfiguration> {

    public static void main(String[] args) throws Exception {
        new FqhcPricerApplication().run(args);
    }

    @Override
    protected PricingResource<?, ?> createPricingResource(FqhcPricerConfiguration configuration) {
        return new FqhcPricingResource(new FqhcPricerDispatch(configuration));
    }

    /**
     * The customizer receives the configuration in a more general type, hence the cast; the years
     * are appended to the existing description text.
     */
    @Override
    protected OpenApiCustomizer getOpenApiCustomizer() {
        // The years are those of this deployment's configuration.
        return (configuration, environment, openApi) -> openApi.getInfo().setDescription(openApi.getInfo().getDescription()
                + " Supported years: " + ((FqhcPricerConfiguration) configuration).getSupportedYears() + ".");
    }
}
