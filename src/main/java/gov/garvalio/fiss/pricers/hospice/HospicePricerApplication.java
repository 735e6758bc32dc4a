/*
 * Starts the hospice pricer service. The base application asks for the pricing resource, which
 * also creates the dispatch, and run then registers a wage-index endpoint that reads the tables
 * that dispatch loaded.
 */
package gov.garvalio.fiss.pricers.hospice;

import gov.garvalio.fiss.pricers.common.application.PricerApplication;
import gov.garvalio.fiss.pricers.common.application.PricingResource;
import gov.garvalio.fiss.pricers.common.application.contract.OpenApiCustomizer;
import gov.garvalio.fiss.pricers.hospice.core.HospicePricerDispatch;
import gov.garvalio.fiss.pricers.hospice.resources.CbsaWageIndexResource;
import gov.garvalio.fiss.pricers.hospice.resources.HospicePricingResource;

import io.dropwizard.setup.Environment;

public class HospicePricerApplication extends PricerApplication<HospicePricerConfiguration> {

    /**
     * Assigned in createPricingResource; run dereferences it after super.run, so it must have been
     * set by then or the registration fails with a null dispatch.
     */
    private HospicePricerDispatch dispatch;

    public static void main(String[] args) throws Exception {
        new HospicePricerApplication().run(args);
    }

    @Override
    protected PricingResource<?, ?> createPricingResource(HospicePricerConfiguration configuration) {
        dispatch = new HospicePricerDispatch(configuration);
        return new HospicePricingResource(dispatch);
    }

    @Override
    public void run(HospicePricerConfiguration configuration, Environment environment) {
        super.run(configuration, environment);
        // The wage-index record is read from the tables the dispatch loaded for pricing.
        environment.jersey().register(new CbsaWageIndexResource(dispatch.getDataTables()));
    }

    @Override
    protected OpenApiCustomizer getOpenApiCustomizer() {
        // Appends the configured years to the existing API description. The cast is needed because
        // the customizer receives the configuration as its base type.
        return (configuration, environment, openApi) -> openApi.getInfo().setDescription(openApi.getInfo().getDescription()
                + " Supported federal fiscal years: " + ((HospicePricerConfiguration) configuration).getSupportedYears() + ".");
    }
}
