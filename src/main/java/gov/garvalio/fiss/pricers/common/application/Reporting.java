package gov.garvalio.fiss.pricers.common.application;

import com.newrelic.api.agent.NewRelic;

import java.util.Collections;

import lombok.experimental.UtilityClass;

/**
 * Reports events to New Relic; without an agent the calls do nothing.
 */
@UtilityClass
public class Reporting {

    public static void reportEventToNR(String eventType, String attribute, String value) {
        NewRelic.getAgent().getInsights().recordCustomEvent(eventType, Collections.singletonMap(attribute, value));
    }
}
