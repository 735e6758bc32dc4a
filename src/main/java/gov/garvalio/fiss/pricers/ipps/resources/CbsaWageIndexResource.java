/*
 * Serves GET /v2/cbsa-wage-index/{cbsa}?date=..., answering with the CBSA's wage-index row in
 * force on the date. The row comes from the IPPS data tables of that date's fiscal year. A year
 * with no loaded tables raises YearNotImplementedException. A missing row becomes a 404 through
 * NotFoundException.
 */
package gov.garvalio.fiss.pricers.ipps.resources;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.common.api.YearNotImplementedException;
import gov.garvalio.fiss.pricers.common.application.PricerDispatch;
import gov.garvalio.fiss.pricers.ipps.core.tables.DataTables;
import gov.garvalio.fiss.pricers.ipps.resources.mapping.CbsaWageIndexDataMapper;

import io.swagger.v3.oas.annotations.Operation;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/v2/cbsa-wage-index")
@Produces(MediaType.APPLICATION_JSON)
public class CbsaWageIndexResource {

    @GET
    @Path("/{cbsa}")
    @Operation(summary = "Answers the wage-index record of a CBSA in force on a date.")
    public CbsaWageIndexData getCbsaWageIndex(@PathParam("cbsa") String cbsa, @NotNull @QueryParam("date") LocalDate date)
            throws YearNotImplementedException {
        // The tables are those of the federal fiscal year of the date, which starts on October 1.
        DataTables dataTables = DataTables.forYear(PricerDispatch.federalFiscalYear(date));
        // forYear gives null for any year that loadDataTables did not load.
        if (dataTables == null) {
            throw new YearNotImplementedException(date, "date");
        }
        // The same date picks both the table year and the row. For 2025-11-15 the fiscal year is
        // 2026, and floorEntry then takes the latest row dated on or before 2025-11-15.
        CbsaWageIndexData data = CbsaWageIndexDataMapper.INSTANCE.mapToCbsaWageIndexData(
                dataTables.getCbsaWageIndexEntry(cbsa, date));
        // Reached when the lookup found no row, either because the CBSA is unknown or because the
        // date precedes its first row, and the mapping gave null.
        if (data == null) {
            throw new NotFoundException("No wage index for CBSA " + cbsa + " on " + date + ".");
        }
        return data;
    }
}
