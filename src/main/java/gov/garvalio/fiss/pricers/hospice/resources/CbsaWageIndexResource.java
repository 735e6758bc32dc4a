/*
 * Serves hospice wage-index lookups over HTTP: GET /v2/cbsa-wage-index/{cbsa} with a date query
 * parameter finds the record in force on that date and maps it to the API type, or answers 404
 * when there is none.
 */
package gov.garvalio.fiss.pricers.hospice.resources;

import gov.garvalio.fiss.pricers.common.api.CbsaWageIndexData;
import gov.garvalio.fiss.pricers.hospice.core.tables.CbsaWageIndexEntry;
import gov.garvalio.fiss.pricers.hospice.core.tables.DataTables;
import gov.garvalio.fiss.pricers.hospice.resources.mapping.CbsaWageIndexDataMapper;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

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

    private final DataTables dataTables;

    public CbsaWageIndexResource(DataTables dataTables) {
        this.dataTables = dataTables;
    }

    @GET
    @Path("/{cbsa}")
    @Operation(summary = "Answers the wage-index record of a CBSA in force on a date.")
    public CbsaWageIndexData getCbsaWageIndex(@Parameter(example = "16974") @PathParam("cbsa") String cbsa,
            @Parameter(description = "yyyy-MM-dd", example = "2022-11-01") @NotNull @QueryParam("date") LocalDate date) {
        CbsaWageIndexEntry entry = dataTables.getCbsaWageIndexEntry(cbsa, date);
        if (entry == null) {
            // NotFoundException becomes an HTTP 404; the same null lookup makes pricing end with
            // return code 30.
            throw new NotFoundException("No wage-index record of CBSA " + cbsa + " on " + date);
        }
        return CbsaWageIndexDataMapper.INSTANCE.mapToCbsaWageIndexData(entry);
    }
}
