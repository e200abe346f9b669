// Part of the stand-in server: the endpoints of the message area, computed from the state under "message".
package server;

import com.google.gson.JsonObject;

final class Message {

    static void register(StubServer s) {
    }
}
