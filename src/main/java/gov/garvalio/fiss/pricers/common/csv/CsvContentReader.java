package gov.garvalio.fiss.pricers.common.csv;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.dataformat.csv.CsvMapper;
import com.fasterxml.jackson.dataformat.csv.CsvParser;
import com.fasterxml.jackson.dataformat.csv.CsvSchema;

import gov.garvalio.fiss.pricers.common.api.serialization.BasicIsoDateModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.commons.io.input.BOMInputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A reader that knows how to parse CSV files based on the CSV-Bean model
 * describing that content. By default, empty content is not allowed, bean
 * validation is handled, and a header row is expected. Resources referenced from
 * the classpath are used as source material. The reader also makes use of some
 * specific default modules and features.
 *
 * @param <C> the type of the bean describing the CSV model
 */
public class CsvContentReader<C> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CsvContentReader.class);

    /**
     * Can be used when creating a reader to use a schema that expects a header
     * row in the CSV, using possibly ignorable or unmappable columns in the CSV.
     */
    public static final UnaryOperator<CsvSchema> HEADER_ROW_CUSTOMIZER = CsvSchema::withHeader;
    /**
     * Shared by every reader that has no mapper of its own, so a customizer that changes it in
     * place changes it for those readers too. Extra columns at the end of a row are dropped, rows
     * short of the schema's columns fail, and blank lines are skipped rather than read as empty
     * beans. Decimal values are read as BigDecimal, so "1.4533" keeps its digits exactly instead
     * of going through double.
     */
    private static final CsvMapper DEFAULT_CSV_MAPPER = (CsvMapper) new CsvMapper()
            .enable(CsvParser.Feature.IGNORE_TRAILING_UNMAPPABLE)
            .enable(CsvParser.Feature.FAIL_ON_MISSING_COLUMNS)
            .enable(CsvParser.Feature.SKIP_EMPTY_LINES)
            .findAndRegisterModules()
            .registerModule(new BasicIsoDateModule())
            .configure(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, true);
    /**
     * Built once and shared by all readers; each row is validated against its own bean
     * constraints.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    // Immutable fields provided at construction time.
    private final Class<C> typeClass;

    // Immutable, defaulted fields.
    private final BiFunction<Class<C>, CsvMapper, CsvSchema> defaultSchemaProvider = (type, mapper) -> mapper.typedSchemaFor(type);

    // Mutable fields that customize the resource behavior.
    private Function<CsvMapper, CsvMapper> mapperCustomizer = UnaryOperator.identity();
    private Function<CsvSchema, CsvSchema> schemaCustomizer = UnaryOperator.identity();
    private boolean emptyContentIgnored = false;
    private boolean validationEnabled = true;
    private CsvMapper csvMapper = DEFAULT_CSV_MAPPER;
    /**
     * While null, the schema is derived from the bean type at read time, using the mapper in
     * effect for that read.
     */
    private CsvSchema csvSchema;

    public CsvContentReader(Class<C> typeClass) {
        this.typeClass = typeClass;
    }

    /**
     * Apply the values from the provided configuration to this reader.
     * <p>Configuration values provided:</p>
     * <ul>
     *     <li>validationEnabled</li>
     *     <li>ignoreEmpty</li>
     * </ul><p>Settings not corresponding to ingestion configuration values
     * aren't handled.</p>
     * @param csvIngestionConfiguration the configuration to copy the settings from
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> applyConfiguration(CsvIngestionConfiguration csvIngestionConfiguration) {
        // Can only relax the defaults: a configuration with validation on or empty content
        // disallowed does not undo an earlier disableValidation or ignoreEmptyContent.
        if (!csvIngestionConfiguration.isValidationEnabled()) {
            this.disableValidation();
        }
        if (csvIngestionConfiguration.isIgnoreEmpty()) {
            this.ignoreEmptyContent();
        }
        return this;
    }

    /**
     * Provide a function that produces a {@link CsvMapper} mapping function
     * that takes the default mapper and customizes it. Will only be applied at
     * time of {@link #read} and may do nothing if another mapper is provided
     * via {@link #withMapper(CsvMapper)}.
     * @param mapperCustomizer the function to apply to the mapper when reading
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> customizeMapper(Function<CsvMapper, CsvMapper> mapperCustomizer) {
        this.mapperCustomizer = mapperCustomizer;
        return this;
    }

    /**
     * Provide a function that customizes the {@link CsvMapper} before reading.
     * @see #customizeMapper(Function)
     * @param mapperCustomizer the function to apply to the mapper when reading
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> customizeMapper(UnaryOperator<CsvMapper> mapperCustomizer) {
        return customizeMapper((Function<CsvMapper, CsvMapper>) mapperCustomizer);
    }

    /**
     * Provide a function that produces a {@link CsvSchema} mapping function
     * that takes the default schema and customizes it. Will only be applied at
     * time of {@link #read} and may do nothing if another schema is provided
     * via {@link #withSchema(CsvSchema)}.
     * @param schemaCustomizer the function to apply to the schema when reading
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> customizeSchema(Function<CsvSchema, CsvSchema> schemaCustomizer) {
        this.schemaCustomizer = schemaCustomizer;
        return this;
    }

    /**
     * Provide a function that customizes the {@link CsvSchema} before reading.
     * @see #customizeSchema(Function)
     * @param schemaCustomizer the function to apply to the schema when reading
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> customizeSchema(UnaryOperator<CsvSchema> schemaCustomizer) {
        return customizeSchema((Function<CsvSchema, CsvSchema>) schemaCustomizer);
    }

    /**
     * Provide a mapper directly which will be used and will potentially ignore
     * customizations made via {@link #customizeMapper}.
     * @param csvMapper the mapper to use when reading
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> withMapper(CsvMapper csvMapper) {
        this.csvMapper = csvMapper;
        return this;
    }

    /**
     * Provide a schema directly which will be used and will potentially ignore
     * customizations made via {@link #customizeSchema}.
     * @param csvSchema the schema to use when reading
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> withSchema(CsvSchema csvSchema) {
        this.csvSchema = csvSchema;
        return this;
    }

    /**
     * Disable bean validation on the parsed CSV.
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> disableValidation() {
        this.validationEnabled = false;
        return this;
    }

    /**
     * Allow this reader to read in empty content (like empty CSVs) without
     * exception.
     * @return the same reader this method was called on
     */
    public CsvContentReader<C> ignoreEmptyContent() {
        this.emptyContentIgnored = true;
        return this;
    }

    /**
     * Read a resource from the classpath.
     * @param csvFilename the classpath path; may be {@code null}
     * @return the contents of the file
     * @throws CsvIngestionException for problems parsing the content
     */
    public List<C> read(String csvFilename) {
        if (null == csvFilename) {
            // Returns an empty list even when empty content is not allowed, so a missing name is
            // not reported as an error.
            return new ArrayList<>();
        }

        // A name without a leading "/" resolves relative to this class's package. A resource that
        // cannot be found gives null, which the stream overload turns into an empty list.
        InputStream csvSource = CsvContentReader.class.getResourceAsStream(csvFilename);
        return read(csvSource);
    }

    /**
     * Read a provided input stream's content, skipping any byte order mark.
     * @param csvSource the input stream to the CSV content; may be {@code null}
     * @return the contents of the stream
     * @throws CsvIngestionException for problems parsing the content
     */
    public List<C> read(InputStream csvSource) {
        if (null == csvSource) {
            return new ArrayList<>();
        }

        // Dropping the byte order mark keeps it from becoming part of the first header name. Bytes
        // are decoded with the platform default charset.
        return read(new InputStreamReader(new BOMInputStream(csvSource)));
    }

    /**
     * Read a provided reader.
     * @param csvSource the reader producing the content
     * @return the contents of the stream
     * @throws CsvIngestionException for problems parsing the content
     */
    public List<C> read(Reader csvSource) {
        // The customizer runs on every read and also applies to a mapper set through withMapper.
        CsvMapper readMapper = mapperCustomizer.apply(csvMapper);
        // The schema customizer also applies to a schema set through withSchema. The derived
        // schema comes from the customized mapper, so mapper changes can alter the columns.
        CsvSchema readSchema = schemaCustomizer.apply(Optional.ofNullable(csvSchema).orElse(defaultSchemaProvider.apply(typeClass, readMapper)));

        try (MappingIterator<C> iter = readMapper.readerFor(typeClass)
                    .with(readSchema)
                    .readValues(csvSource)) {

            // Parsing doesn't fail immediately, because "readValues" returns an
            // Iterator, and we often need to fully parse the contents to check
            // if things went well, so we have to check this after the readValues
            // call.
            if (!emptyContentIgnored && !iter.hasNext()) {
                // hasNext parses up to the first row, so a file with only blank lines counts as
                // empty here.
                throw new CsvIngestionException("The CSV did not contain any content.");
            }

            // Parse errors in any row surface as IOException subclasses and are wrapped below. No
            // rows are returned if any row fails.
            List<C> csvContent = iter.readAll();

            if (validationEnabled) {
                // Validation runs only after every row has parsed. One invalid row rejects the
                // whole file.
                validate(csvContent);
            }

            return csvContent;
        }
        catch (ConstraintViolationException | IOException e) {
            // Both parse failures and constraint failures reach callers as CsvIngestionException.
            throw new CsvIngestionException(e);
        }
    }

    private void validate(List<C> csvContent) {
        // Property paths are relative to each row's bean, so the messages do not say which row
        // failed.
        Set<ConstraintViolation<C>> violations = csvContent.stream()
                .map(this::validate)
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());

        if (!violations.isEmpty()) {
            logViolations(violations);
            throw new ConstraintViolationException(violations);
        }
    }

    private Set<ConstraintViolation<C>> validate(C content) {
        return VALIDATOR.validate(content);
    }

    private void logViolations(Set<ConstraintViolation<C>> violations) {
        String violationMessage = violations.stream()
                .map(cv -> String.format("%s: %s, provided value was '%s'", cv.getPropertyPath(), cv.getMessage(), cv.getInvalidValue()))
                .collect(Collectors.joining("\n"));

        // Offending values are written to the log as they were provided.
        LOGGER.error("Failed to read CSV content: {}", violationMessage);
    }

}
