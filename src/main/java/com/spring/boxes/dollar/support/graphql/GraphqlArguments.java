/*
 * Reads the arguments of the aviator and fetcher directives for a GraphQL field that is being
 * resolved. Each environment-level lookup first checks the directive declared on the field
 * definition in the schema, whose argument values are already Java objects and are cast. Only
 * after that does it fall back to the first matching directive written on the queried field, whose
 * literal AST values are type-checked by the getArgument*Value helpers. For a fetcher directive,
 * both sources build a FetchDirectiveArgument, turn its JSON supply string into a map, and reject
 * a blank service or an unlisted fetch type with IllegalArgumentException.
 */
package com.spring.boxes.dollar.support.graphql;

import com.spring.boxes.dollar.JSONUtils;
import com.spring.boxes.dollar.StringUtils;
import com.spring.boxes.dollar.enums.FetchTypeEnum;
import com.spring.boxes.dollar.support.MoreStream;
import com.spring.boxes.dollar.support.graphql.directive.DefaultDirective;
import com.spring.boxes.dollar.support.graphql.model.FetchDirectiveArgument;

import graphql.language.Argument;
import graphql.language.BooleanValue;
import graphql.language.Directive;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLDirective;

import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GraphqlArguments {
    private static final Logger log = LoggerFactory.getLogger(GraphqlArguments.class);

    /**
     * The schema directive wins only when its supply is non-blank; otherwise the query directive's
     * supply is returned, or an empty string when neither directive is present.
     */
    public static String getAviatorDirectiveArgument(DataFetchingEnvironment environment) {
        GraphQLDirective qlDirective = environment.getFieldDefinition()
                .getDirective(DefaultDirective.aviator.getName());
        Directive directive = MoreStream.getFirst(environment.getField()
                .getDirectives(DefaultDirective.aviator.getName()));
        String qlSupply = getAviatorDirectiveArgument(qlDirective);
        if (StringUtils.isNotBlank(qlSupply)) {
            return qlSupply;
        }
        return getAviatorDirectiveArgument(directive);
    }

    public static String getAviatorDirectiveArgument(GraphQLDirective directive) {
        if (Objects.isNull(directive)) {
            return "";
        }
        // Schema argument values are already typed, so the value is cast rather than checked the
        // way the query-side AST value is.
        return (String) directive.getArgument("supply").getValue();
    }

    public static String getAviatorDirectiveArgument(Directive directive) {
        if (Objects.isNull(directive)) {
            return "";
        }
        // A missing supply argument yields an empty string, and a non-string literal throws.
        return getArgumentStringValue(directive.getArgument("supply"));
    }


    /**
     * Only a null result triggers the fallback, so any schema-level fetcher directive wins even
     * when the query also has one. If the schema directive is invalid, the exception propagates
     * instead of falling back. Returns null when neither directive exists.
     */
    public static FetchDirectiveArgument getFetcherDirectiveArgument(DataFetchingEnvironment environment) {
        GraphQLDirective qlDirective = environment.getFieldDefinition()
                .getDirective(DefaultDirective.fetcher.getName());
        Directive directive = MoreStream.getFirst(environment.getField()
                .getDirectives(DefaultDirective.fetcher.getName()));
        FetchDirectiveArgument qlArgument = getFetcherDirectiveArgument(qlDirective);
        if (Objects.nonNull(qlArgument)) {
            return qlArgument;
        }
        return getFetcherDirectiveArgument(directive);
    }

    public static FetchDirectiveArgument getFetcherDirectiveArgument(GraphQLDirective directive) {
        if (Objects.isNull(directive)) {
            return null;
        }
        String supply = (String) directive.getArgument("supply").getValue();
        FetchDirectiveArgument directiveArgument = new FetchDirectiveArgument();
        directiveArgument.setType((Integer) directive.getArgument("type").getValue());
        directiveArgument.setService((String) directive.getArgument("service").getValue());
        directiveArgument.setAviator((Boolean) directive.getArgument("aviator").getValue());
        directiveArgument.setExtract((String) directive.getArgument("extract").getValue());
        directiveArgument.setSupply(supplyToLinkedHashMap(supply));
        // Validation runs only after every field is filled, so a bad directive is rejected as a
        // whole rather than returned half-checked.
        if (StringUtils.isBlank(directiveArgument.getService()) ||
                !FetchTypeEnum.Opt.INSTANCE().allValues().contains(directiveArgument.getType())) {
            throw new IllegalArgumentException("directive illegal config : @fetcher");
        }
        return directiveArgument;
    }

    public static FetchDirectiveArgument getFetcherDirectiveArgument(Directive directive) {
        if (Objects.isNull(directive)) {
            return null;
        }
        String supply = getArgumentStringValue(directive.getArgument("supply"));
        FetchDirectiveArgument directiveArgument = new FetchDirectiveArgument();
        // A missing type argument reads as zero and is then validated like any other value;
        // intValue keeps only the low 32 bits, so 4294967297 becomes 1.
        directiveArgument.setType(getArgumentIntValue(directive.getArgument("type"))
                .intValue());
        directiveArgument.setService(getArgumentStringValue(directive.getArgument("service")));
        // A missing aviator argument reads as false.
        directiveArgument.setAviator(getArgumentBooleanValue(directive.getArgument("aviator")));
        directiveArgument.setExtract(getArgumentStringValue(directive.getArgument("extract")));
        directiveArgument.setSupply(supplyToLinkedHashMap(supply));
        if (StringUtils.isBlank(directiveArgument.getService()) ||
                !FetchTypeEnum.Opt.INSTANCE().allValues().contains(directiveArgument.getType())) {
            throw new IllegalArgumentException("directive illegal config : @fetcher");
        }
        return directiveArgument;
    }


    /**
     * Drops null-valued entries and copies the rest into a LinkedHashMap in the parsed map's
     * iteration order, e.g. {"a":1,"b":null} gives {a=1}. Blank input, or a null parse result,
     * gives an empty mutable map.
     */
    public static LinkedHashMap<String, Object> supplyToLinkedHashMap(String supply) {
        if (StringUtils.isNotBlank(supply)) {
            Map<String, Object> argDefault = JSONUtils.fromJSON(supply, Map.class, String.class, Object.class);
            // 去掉值为空的项，保持原有顺序
            return MapUtils.emptyIfNull(argDefault)
                    .entrySet()
                    .stream()
                    .filter(e -> Objects.nonNull(e.getValue()))
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                            (o, n) -> o, LinkedHashMap::new));
        }
        return new LinkedHashMap<>();
    }

    public static Boolean getArgumentBooleanValue(Argument argument) {
        return getArgumentBooleanValue(argument, "illegal argument type");
    }


    /**
     * An absent argument means false rather than null; any other literal kind, such as the string
     * "true" or a variable reference, throws with the given message.
     */
    public static Boolean getArgumentBooleanValue(Argument argument, String typeUnMatchMsg) {
        if (Objects.isNull(argument)) {
            return false;
        }
        Value<?> value = argument.getValue();
        if (!(value instanceof BooleanValue)) {
            throw new IllegalArgumentException(typeUnMatchMsg);
        }
        return ((BooleanValue) value).isValue();
    }


    /**
     * Delegates with the shared default mismatch message.
     */
    public static String getArgumentStringValue(Argument argument) {
        return getArgumentStringValue(argument, "illegal argument type");
    }


    /**
     * An absent argument gives an empty string; a string literal is passed through
     * StringUtils.trim before being returned.
     */
    public static String getArgumentStringValue(Argument argument, String typeUnMatchMsg) {
        if (Objects.isNull(argument)) {
            return "";
        }
        Value<?> value = argument.getValue();
        if (!(value instanceof StringValue)) {
            throw new IllegalArgumentException(typeUnMatchMsg);
        }
        return StringUtils.trim(((StringValue) value).getValue());
    }


    public static BigInteger getArgumentIntValue(Argument argument) {
        return getArgumentIntValue(argument, "illegal argument type");
    }


    /**
     * An absent argument gives zero; IntValue holds an arbitrary-precision BigInteger, so
     * narrowing is left to the caller.
     */
    public static BigInteger getArgumentIntValue(Argument argument, String typeUnMatchMsg) {
        if (Objects.isNull(argument)) {
            return BigInteger.ZERO;
        }
        Value<?> value = argument.getValue();
        if (!(value instanceof IntValue)) {
            throw new IllegalArgumentException(typeUnMatchMsg);
        }
        return ((IntValue) value).getValue();
    }


}
