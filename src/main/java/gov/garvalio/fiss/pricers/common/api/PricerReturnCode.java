package gov.garvalio.fiss.pricers.common.api;

import org.apache.commons.lang3.StringUtils;

/**
 * A pricer's return code, answered as its {@link ReturnCodeData}.
 */
public interface PricerReturnCode {

    int getCode();

    String getDesc();

    String getExp();

    /**
     * The code is padded to two digits, so 0 becomes "00".
     */
    default ReturnCodeData toReturnCodeData() {
        ReturnCodeData returnCodeData = new ReturnCodeData();
        returnCodeData.setCode(StringUtils.leftPad(String.valueOf(getCode()), 2, "0"));
        returnCodeData.setDescription(getDesc());
        returnCodeData.setExplanation(getExp());
        return returnCodeData;
    }
}
