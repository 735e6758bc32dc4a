package gov.garvalio.fiss.pricers.fqhc.core.daily;

import gov.garvalio.fiss.pricers.fqhc.api.v2.IoceServiceLineData;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * How a service line is paid within its day: each visit kind is paid once a day, packaged lines
 * have no separate payment, and denied lines no payment at all.
 */
public enum LineKind {
    MEDICAL, MENTAL_HEALTH, MODIFIER_59, INTENSIVE_OUTPATIENT, PREVENTIVE, PACKAGED_NO_COINSURANCE, PACKAGED, DENIED;

    /**
     * The FQHC payment codes: medical visits (new, established, IPPE or AWV) and mental health
     * visits (new, established).
     */
    private static final Set<String> MEDICAL_CODES = Set.of("G0466", "G0467", "G0468");
    private static final Set<String> MENTAL_HEALTH_CODES = Set.of("G0469", "G0470");
    // A new patient, an IPPE or an AWV raises the visit's rate by the add-on factor.
    private static final Set<String> ADD_ON_CODES = Set.of("G0466", "G0468", "G0469");
    // Intensive outpatient: psychiatric and chemical dependency services.
    private static final Set<String> IOP_REVENUE_CODES = Set.of("0905", "0906");
    // The IOCE payment adjustment flag for a service whose deductible and coinsurance are waived.
    private static final int NO_COINSURANCE_FLAG = 9;
    // A separately paid medical visit on the same day as another: a later illness or injury.
    private static final String SEPARATE_VISIT_MODIFIER = "59";

    public static LineKind of(IoceServiceLineData line) {
        // IOCE action flag 1 ignores the line's denial or rejection; 2 and 3 deny or reject it from outside.
        if (StringUtils.equalsAny(line.getActionFlag(), "2", "3") || StringUtils.isNotEmpty(line.getDenyOrRejectFlag())
                && !"0".equals(line.getDenyOrRejectFlag()) && !"1".equals(line.getActionFlag())) {
            return DENIED;
        }
        boolean noCoinsurance = hasPaymentAdjustmentFlag(line, NO_COINSURANCE_FLAG);
        if (IOP_REVENUE_CODES.contains(line.getRevenueCode())) {
            return INTENSIVE_OUTPATIENT;
        }
        if (StringUtils.isNotEmpty(line.getPackageFlag()) && !"0".equals(line.getPackageFlag())) {
            return noCoinsurance ? PACKAGED_NO_COINSURANCE : PACKAGED;
        }
        if (noCoinsurance) {
            return PREVENTIVE;
        }
        if (MENTAL_HEALTH_CODES.contains(line.getHcpcsCode())) {
            return MENTAL_HEALTH;
        }
        if (MEDICAL_CODES.contains(line.getHcpcsCode())) {
            List<String> modifiers = line.getHcpcsModifiers();
            return modifiers != null && modifiers.contains(SEPARATE_VISIT_MODIFIER) ? MODIFIER_59 : MEDICAL;
        }
        // Any other service is part of the visit it was furnished in.
        return PACKAGED;
    }

    public static boolean hasAddOnCode(IoceServiceLineData line) {
        return ADD_ON_CODES.contains(line.getHcpcsCode());
    }

    /**
     * Flags are one or two digits, so "9" and "09" are the same flag.
     */
    public static boolean hasPaymentAdjustmentFlag(IoceServiceLineData line, int flag) {
        List<String> flags = line.getPaymentAdjustmentFlags();
        return flags != null && flags.stream().anyMatch(value -> NumberUtils.toInt(value, -1) == flag);
    }

    /**
     * The visit whose payment the line shares, or null for a packaged or denied line. Preventive lines
     * share the medical visit, without coinsurance.
     */
    public LineKind visit() {
        return switch (this) {
            case PREVENTIVE -> MEDICAL;
            case PACKAGED_NO_COINSURANCE, PACKAGED, DENIED -> null;
            default -> this;
        };
    }
}
