// Part of the stand-in server: the endpoints of the core area, computed from the state under "core".
package server;

import com.google.gson.JsonObject;

final class Core {

    static void register(StubServer s) {
    }
}
