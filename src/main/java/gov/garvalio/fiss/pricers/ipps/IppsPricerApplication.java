/*
 * Starts the IPPS pricer service. main runs the application, and run adds the wage-index resource
 * after the base setup. createPricingResource builds the pricing resource around a dispatcher made
 * from the configuration, and the OpenAPI customizer appends the supported fiscal years to the API
 * description.
 */
package gov.garvalio.fiss.pricers.ipps;

import gov.garvalio.fiss.pricers.common.application.PricerApplication;
import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.common.application.contract.OpenApiCustomizer;
import gov.garvalio.fiss.pricers.ipps.core.IppsPricerDispatch;
import gov.garvalio.fiss.pricers.ipps.resources.CbsaWageIndexResource;
import gov.garvalio.fiss.pricers.ipps.resources.IppsPricingResource;

import io.dropwizard.setup.Environment;

/**
 * The IPPS pricer service.
 */
public class IppsPricerApplication extends PricerApplication<IppsPricerConfiguration> {

    public static void main(String[] args) throws Exception {
        new IppsPricerApplication().run(args);
    }

    @Override
    public void run(IppsPricerConfiguration configuration, Environment environment) {
        super.run(configuration, environment);
        environment.jersey().register(new CbsaWageIndexResource());
    }

    @Override
    protected PricingResource<?, ?> createPricingResource(IppsPricerConfiguration configuration) {
        return new IppsPricingResource(new IppsPricerDispatch(configuration));
    }

    @Override
    protected OpenApiCustomizer getOpenApiCustomizer() {
        // The cast is needed because the customizer receives the configuration as a base type; the
        // years listed come from the configuration's getSupportedYears.
        return (configuration, environment, openApi) -> openApi.getInfo().setDescription(
                openApi.getInfo().getDescription() + " Supported federal fiscal years: "
                        + ((IppsPricerConfiguration) configuration).getSupportedYears() + ".");
    }
}
