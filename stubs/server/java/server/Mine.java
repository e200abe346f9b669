// Part of the stand-in server: the endpoints of the mine area, computed from the state under "mine".
package server;

import com.google.gson.JsonObject;

final class Mine {

    static void register(StubServer s) {
    }
}
