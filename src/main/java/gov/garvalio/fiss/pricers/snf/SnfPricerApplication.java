/*
 * Starts the SNF pricer service from main. It supplies the two hooks the base application asks
 * for: the pricing resource, built on a dispatch made from the loaded configuration, and an
 * OpenAPI customizer.
 */
package gov.garvalio.fiss.pricers.snf;

import gov.garvalio.fiss.pricers.common.application.PricerApplication;
import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.common.application.contract.OpenApiCustomizer;
import gov.garvalio.fiss.pricers.snf.core.SnfPricerDispatch;
import gov.garvalio.fiss.pricers.snf.resources.SnfPricingResource;

/**
 * The SNF pricer service.
 */
public class SnfPricerApplication extends PricerApplication<SnfPricerConfiguration> {

    public static void main(String[] args) throws Exception {
        new SnfPricerApplication().run(args);
    }

    @Override
    protected PricingResource<?, ?> createPricingResource(SnfPricerConfiguration configuration) {
        // Each call builds a fresh dispatch from the given configuration and wraps it in the SNF
        // resource.
        return new SnfPricingResource(new SnfPricerDispatch(configuration));
    }

    /**
     * The cast assumes the configuration passed in is an SnfPricerConfiguration. The supported
     * years are appended after the existing description text.
     */
    @Override
    protected OpenApiCustomizer getOpenApiCustomizer() {
        // The years a deployment prices are known only from its configuration.
        return (configuration, environment, openApi) -> openApi.getInfo().setDescription(openApi.getInfo().getDescription()
                + " Supported fiscal years: " + ((SnfPricerConfiguration) configuration).getSupportedYears() + ".");
    }
}
