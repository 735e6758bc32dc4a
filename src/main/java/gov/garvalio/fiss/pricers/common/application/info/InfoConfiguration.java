package gov.garvalio.fiss.pricers.common.application.info;

import lombok.Data;

/**
 * The "info" settings: the title, description and version of the service's OpenAPI document.
 */
@Data
public class InfoConfiguration {

    private String title;

    private String description;

    private String version;

}
