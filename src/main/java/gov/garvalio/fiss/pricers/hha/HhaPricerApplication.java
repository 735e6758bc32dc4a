/*
 * Runs the HHA pricer service: main starts the application, which builds its pricing resource from
 * a new HHA dispatch made with the loaded configuration. It also adds the supported calendar years
 * to the OpenAPI description.
 */
package gov.garvalio.fiss.pricers.hha;

import gov.garvalio.fiss.pricers.common.application.PricerApplication;
import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.common.application.contract.OpenApiCustomizer;
import gov.garvalio.fiss.pricers.hha.core.HhaPricerDispatch;
import gov.garvalio.fiss.pricers.hha.resources.HhaPricingResource;

/**
 * The HHA pricer service.
 */
public class HhaPricerApplication extends PricerApplication<HhaPricerConfiguration> {

    public static void main(String[] args) throws Exception {
        new HhaPricerApplication().run(args);
    }

    @Override
    protected PricingResource<?, ?> createPricingResource(HhaPricerConfiguration configuration) {
        return new HhaPricingResource(new HhaPricerDispatch(configuration));
    }

    /**
     * The years are appended after a space to the existing description text, read through a cast
     * to the HHA configuration.
     */
    @Override
    protected OpenApiCustomizer getOpenApiCustomizer() {
        // The supported years depend on the deployment, so the document names them.
        return (configuration, environment, openApi) -> openApi.getInfo().description(openApi.getInfo().getDescription()
                + " Supported calendar years: " + ((HhaPricerConfiguration) configuration).getSupportedYears() + ".");
    }
}
