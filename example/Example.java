/*
 * Calls each library entry point once and prints what it returns: a chat envelope as JSON and as a
 * websocket frame, a GraphQL schema whose fetchers read the @fetcher and @aviator directive
 * arguments, a resolver's through type and a bean source view, then a user id inside a Shiro
 * subject and an app id from a Hashids key. The steps share no state except the Shiro security
 * manager, which is set globally before the subject is built.
 */
import com.spring.boxes.dollar.JSONUtils;
import com.spring.boxes.dollar.support.chatting.body.ChatBody;
import com.spring.boxes.dollar.support.chatting.body.DataBody;
import com.spring.boxes.dollar.support.chatting.body.DataEvent;
import com.spring.boxes.dollar.support.cryptor.IdEncryptor;
import com.spring.boxes.dollar.support.graphql.GraphqlArguments;
import com.spring.boxes.dollar.support.mutant.ResolverArgument;
import com.spring.boxes.dollar.support.mutant.beans.sources.BeanSourceView;
import com.spring.boxes.dollar.term.Authority;
import com.spring.boxes.dollar.term.ScopeKey;

import graphql.GraphQL;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.nio.charset.StandardCharsets;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.subject.SimplePrincipalCollection;
import org.apache.shiro.subject.Subject;

/**
 * Plays the part of a service that calls the library: each job once, printing what it returns.
 */
public class Example {

    public static void main(String[] args) {
        ChatBody chat = new ChatBody();
        chat.setFromId("u1");
        chat.setFromName("Alice");
        chat.setToId("u2");
        chat.setToName("Bob");
        chat.setContent("hello");
        // The envelope carries the event and the chat body; newDataBody stamps the chat body's
        // create time and fills its id.
        System.out.println("newDataBody: " + JSONUtils.toJSON(DataBody.newDataBody(DataEvent.SINGLE_MSG, chat)));
        // The body is the envelope serialized as JSON bytes, so it is decoded as UTF-8 to keep
        // non-ASCII content intact.
        System.out.println("wsResponse: " + new String(
                DataBody.wsResponse(DataEvent.SINGLE_MSG, chat).getBody(), StandardCharsets.UTF_8));

        // Inside the text block, \\" becomes \" in the SDL, so the supply argument reads as the
        // JSON {"id":7}. Both directives may sit on a field definition or in a query.
        String sdl = """
                directive @aviator(supply: String) on FIELD_DEFINITION | FIELD
                directive @fetcher(type: Int, service: String, aviator: Boolean, extract: String, supply: String) on FIELD_DEFINITION | FIELD
                type Query {
                  book: String @fetcher(type: 1, service: "bookService", supply: "{\\"id\\":7}")
                  price: String @aviator(supply: "price * 2")
                }
                """;
        // book prints the parsed arguments through the Lombok toString, e.g.
        // FetchDirectiveArgument(type=1, service=bookService, aviator=null, extract=null,
        // supply={id=7}). price returns the supply string "price * 2".
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .type("Query", b -> b
                        .dataFetcher("book", env -> GraphqlArguments.getFetcherDirectiveArgument(env).toString())
                        .dataFetcher("price", GraphqlArguments::getAviatorDirectiveArgument))
                .build();
        GraphQL graphQL = GraphQL.newGraphQL(new SchemaGenerator()
                .makeExecutableSchema(new SchemaParser().parse(sdl), wiring)).build();
        System.out.println("graphql: " + graphQL.execute("{ book price }").toSpecification());

        ResolverArgument argument = new ResolverArgument();
        argument.setThroughType("DIRECT");
        // "DIRECT" matches a constant name exactly; an unmatched name would fall back to ANALYSE.
        System.out.println("getMutantThroughType: " + argument.getMutantThroughType());
        BeanSourceView view = new BeanSourceView().setSourceId(1).setBeanName("bookService")
                .setMethodName("findBook").setIntroduce("books by id");
        System.out.println("BeanSourceView: " + JSONUtils.toJSON(view));

        // Subject.Builder() with no argument takes the global security manager, so the manager
        // must be set before the builder runs.
        SecurityUtils.setSecurityManager(new DefaultSecurityManager());
        Authority authority = new Authority();
        authority.setUniqueId(1001L);
        Subject subject = new Subject.Builder()
                .principals(new SimplePrincipalCollection(authority, "example"))
                .buildSubject();
        // execute binds the subject to the thread only while the lambda runs, so getUserId reads
        // principal 1001 there.
        subject.execute(() -> System.out.println("getUserId: " + ScopeKey.getUserId()));
        String appKey = IdEncryptor.A.encode(88);
        // The key decodes back to 88 with the same Hashids salt.
        System.out.println("getAppId(" + appKey + "): " + ScopeKey.getAppId(appKey));
    }

}
