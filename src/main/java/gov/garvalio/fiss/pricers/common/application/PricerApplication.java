/*
 * Shared Dropwizard start-up of the pricer services. initialize adds the web bundle and the
 * problem modules to the object mapper; run then turns off Dropwizard's default exception mappers,
 * registers this package's mappers, the date parameter converter and the request filter, builds
 * the pricer's resource and publishes an OpenAPI document scanned from that resource's package.
 * Subclasses supply only the resource and the customizer that finishes the document.
 */
package gov.garvalio.fiss.pricers.common.application;

import gov.garvalio.fiss.pricers.common.application.contract.OpenApiCustomizer;
import gov.garvalio.fiss.pricers.common.application.errors.ClientErrorExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.DateValidationExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.InputValidationExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.JsonMappingExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.JsonParseExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.QueryParamExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.ServiceLineValidationExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.UnknownExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.WebApplicationExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.errors.YearNotImplementedExceptionMapper;
import gov.garvalio.fiss.pricers.common.application.request.RequestContentExtractor;

import io.dropwizard.Application;
import io.dropwizard.server.AbstractServerFactory;
import io.dropwizard.setup.Bootstrap;
import io.dropwizard.setup.Environment;
import io.dropwizard.web.WebBundle;
import io.dropwizard.web.conf.WebConfiguration;
import io.swagger.v3.jaxrs2.integration.resources.OpenApiResource;
import io.swagger.v3.oas.integration.SwaggerConfiguration;
import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.info.Info;

import java.util.List;

import javax.servlet.ServletConfig;
import java.util.Set;

import org.zalando.problem.jackson.ProblemModule;
import org.zalando.problem.violations.ConstraintViolationProblemModule;

/**
 * The service parts every pricer shares: the web bundle, the error mappers, the request filter,
 * the OpenAPI document and the pricing resource.
 *
 * @param <C> the pricer's configuration type
 */
public abstract class PricerApplication<C extends OpenApiApplicationConfiguration> extends Application<C> {

    /**
     * @return the pricer's pricing resource, on its dispatch
     */
    protected abstract PricingResource<?, ?> createPricingResource(C configuration);

    /**
     * Called during run after the info block is set, so the customizer sees, and may change, the
     * title, description and version.
     */
    protected abstract OpenApiCustomizer getOpenApiCustomizer();

    @Override
    public void initialize(Bootstrap<C> bootstrap) {
        // The web bundle takes its settings from the configuration's web section when the service
        // runs.
        bootstrap.addBundle(new WebBundle<C>() {
            @Override
            public WebConfiguration getWebConfiguration(C configuration) {
                return configuration.getWebConfiguration();
            }
        });
        // Lets the shared object mapper write problem objects, constraint violations included, as
        // JSON.
        bootstrap.getObjectMapper().registerModules(new ProblemModule(), new ConstraintViolationProblemModule());
    }

    @Override
    public void run(C configuration, Environment environment) {
        // The mappers below answer every error; Dropwizard's own would compete with them.
        ((AbstractServerFactory) configuration.getServerFactory()).setRegisterDefaultExceptionMappers(false);
        // The order of this list carries no meaning, since Jersey picks the mapper by the
        // exception type raised.
        List.of(new ClientErrorExceptionMapper(), new DateValidationExceptionMapper(), new InputValidationExceptionMapper(),
                new JsonMappingExceptionMapper(), new JsonParseExceptionMapper(), new QueryParamExceptionMapper(),
                new ServiceLineValidationExceptionMapper(), new UnknownExceptionMapper(), new WebApplicationExceptionMapper(),
                new YearNotImplementedExceptionMapper()).forEach(environment.jersey()::register);
        environment.jersey().register(new LocalDateParamConverterProvider());
        // The filter learns from the filters section whether problem+json answers are allowed;
        // when they are not, it records null for every request.
        environment.jersey().register(new RequestContentExtractor(configuration.getFilterConfiguration().isRfc7807Enabled()));

        // Built before the OpenAPI resource, since its package is the one scanned for operations.
        PricingResource<?, ?> pricingResource = createPricingResource(configuration);
        environment.jersey().register(pricingResource);

        OpenAPI openApi = new OpenAPI().info(new Info()
                .title(configuration.getInfoConfiguration().getTitle())
                .description(configuration.getInfoConfiguration().getDescription())
                .version(configuration.getInfoConfiguration().getVersion()));
        // The customizer changes the shared document in place before it is handed to Swagger.
        getOpenApiCustomizer().accept(configuration, environment, openApi);
        // Pretty-printed and limited to the resource's package, so only the pricing resource's
        // annotated operations are scanned.
        environment.jersey().register(new OpenApiResource() {
            @Override
            protected String getContextId(ServletConfig config) {
                // Swagger caches a document by context id; each service keeps its own.
                return getName() + "@" + System.identityHashCode(this);
            }
        }.openApiConfiguration(new SwaggerConfiguration()
                .openAPI(openApi)
                .prettyPrint(true)
                .resourcePackages(Set.of(pricingResource.getClass().getPackageName()))));
    }
}
