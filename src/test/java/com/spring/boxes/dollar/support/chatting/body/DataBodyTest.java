/*
 * Pins DataBody's envelope behavior. newDataBody gives the envelope and the chat body one create
 * time, keeps a set id, fills a blank one and accepts a null body. wsResponse carries the envelope
 * as UTF-8 JSON under its own id. Equality and Java serialization both take in the MetaBody
 * fields.
 */
package com.spring.boxes.dollar.support.chatting.body;

import com.spring.boxes.dollar.JSONUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.tio.websocket.common.WsResponse;

import static org.junit.jupiter.api.Assertions.*;

class DataBodyTest {

    @Test
    void newDataBodyStampsTheChatBody() {
        ChatBody kept = new ChatBody();
        kept.setId("c1");
        // The explicit 5L fixes the create time, so both stamps can be compared exactly.
        DataBody body = DataBody.newDataBody(5L, DataEvent.SINGLE_MSG, kept);
        assertEquals(5L, body.getCreateTime());
        assertEquals(5L, kept.getCreateTime());
        assertEquals("c1", kept.getId());

        ChatBody blank = new ChatBody();
        DataBody.newDataBody(DataEvent.GROUP_MSG, blank);
        // This chat body starts with no id, so the assertion holds only if one was generated.
        assertFalse(blank.getId().isBlank());
        assertNull(DataBody.newDataBody(DataEvent.PING_MSG, null).getChatBody());
    }

    @Test
    void wsResponseCarriesTheEnvelopeAsUtf8Json() {
        ChatBody chat = new ChatBody();
        chat.setId("c1");
        chat.setContent("你好");
        WsResponse response = DataBody.wsResponse(DataEvent.SINGLE_MSG, chat);
        DataBody back = JSONUtils.fromJSON(new String(response.getBody(), StandardCharsets.UTF_8), DataBody.class);
        assertEquals(DataEvent.SINGLE_MSG, back.getEvent());
        assertEquals("你好", back.getChatBody().getContent());
        assertFalse(back.getId().isBlank());
        // The envelope's id is not the chat body's c1, so the envelope gets an id of its own.
        assertNotEquals("c1", back.getId());
    }

    @Test
    void equalityAndSerializationCoverMetaBody() throws Exception {
        ChatBody one = new ChatBody();
        one.setId("1");
        ChatBody two = new ChatBody();
        two.setId("2");
        // The two differ only in the inherited id, so equals must read MetaBody's fields.
        assertNotEquals(one, two);

        DataBody body = DataBody.newDataBody(DataEvent.SINGLE_MSG, one);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(body);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // readObject returns a new instance; equality shows each compared field survives the
            // round trip.
            assertEquals(body, in.readObject());
        }
    }

}
