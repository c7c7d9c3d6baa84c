/*
 * Runs a small schema through graphql-java to pin how GraphqlArguments reads directive arguments.
 * A directive on the field definition wins over one in the query. String values are trimmed, and
 * null entries are dropped from supply with key order kept. Read from a query, an absent extract
 * is empty and an absent supply is an empty map; read from a definition, both stay null. An
 * illegal @fetcher becomes an execution error, and a typed reader refuses a literal of the wrong
 * kind.
 */
package com.spring.boxes.dollar.support.graphql;

import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLError;
import graphql.language.Argument;
import graphql.language.IntValue;
import graphql.schema.DataFetcher;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.math.BigInteger;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GraphqlArgumentsTest {

    /**
     * Here \\" becomes \" in the SDL, so book's supply is the JSON {"b":1,"a":null,"c":"x"}.
     */
    private static final String SDL = """
            directive @aviator(supply: String) on FIELD_DEFINITION | FIELD
            directive @fetcher(type: Int, service: String, aviator: Boolean, extract: String, supply: String) on FIELD_DEFINITION | FIELD
            type Query {
              book: String @fetcher(type: 2, service: "bookService", supply: "{\\"b\\":1,\\"a\\":null,\\"c\\":\\"x\\"}")
              plain: String
              note: String @aviator(supply: "fromSchema")
              text: String
            }
            """;

    /**
     * Built once and shared by every test; each execute call is independent.
     */
    private static final GraphQL GRAPHQL = build();

    private static GraphQL build() {
        DataFetcher<String> fetcher = env -> GraphqlArguments.getFetcherDirectiveArgument(env).toString();
        DataFetcher<String> aviator = GraphqlArguments::getAviatorDirectiveArgument;
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", b -> b.dataFetcher("book", fetcher).dataFetcher("plain", fetcher)
                        .dataFetcher("note", aviator).dataFetcher("text", aviator))
                .build();
        return GraphQL.newGraphQL(new SchemaGenerator()
                .makeExecutableSchema(new SchemaParser().parse(SDL), wiring)).build();
    }

    @Test
    void fetcherFromDefinitionElseQuery() {
        // plain has no directive on its definition, so the query's @fetcher is read for it. book
        // takes the one from its definition.
        ExecutionResult result = GRAPHQL.execute("{ book plain @fetcher(type: 1, service: \" beanService \", aviator: true) }");
        assertEquals(0, result.getErrors().size(), result.getErrors().toString());
        Map<String, Object> data = result.getData();
        // Type 2 comes from the definition, the null entry a is dropped, and b then c keep their
        // order.
        assertEquals("FetchDirectiveArgument(type=2, service=bookService, aviator=null, extract=null, supply={b=1, c=x})",
                data.get("book"));
        // " beanService " is trimmed; absent extract and supply read as "" and {}.
        assertEquals("FetchDirectiveArgument(type=1, service=beanService, aviator=true, extract=, supply={})",
                data.get("plain"));
    }

    @Test
    void illegalFetcherIsAnExecutionError() {
        // The three cases are an unaccepted type code, a blank service and a missing type.
        for (String query : new String[]{"{ plain @fetcher(type: 9, service: \"s\") }",
                "{ plain @fetcher(type: 1, service: \" \") }", "{ plain @fetcher(service: \"s\") }"}) {
            // The failure surfaces in the result's errors rather than being thrown from execute.
            GraphQLError error = GRAPHQL.execute(query).getErrors().get(0);
            assertTrue(error.getMessage().endsWith("directive illegal config : @fetcher"), error.getMessage());
        }
    }

    @Test
    void aviatorFromDefinitionElseQuery() {
        // note's schema value "fromSchema" overrides the query's "fromQuery". text has none, so "
        // q " is used and trimmed to "q".
        Map<String, Object> data = GRAPHQL.execute("{ note @aviator(supply: \"fromQuery\") text @aviator(supply: \" q \") }").getData();
        assertEquals("fromSchema", data.get("note"));
        assertEquals("q", data.get("text"));
    }

    @Test
    void typedReaderRefusesAnotherLiteral() {
        // An IntValue where a string is read must be refused with a fixed message.
        Argument argument = new Argument("service", new IntValue(BigInteger.ONE));
        assertEquals("illegal argument type", assertThrows(IllegalArgumentException.class,
                () -> GraphqlArguments.getArgumentStringValue(argument)).getMessage());
    }

}
