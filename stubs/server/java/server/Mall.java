// Part of the stand-in server: the endpoints of the mall area, computed from the state under "mall".
package server;

import com.google.gson.JsonObject;

final class Mall {

    static void register(StubServer s) {
    }
}
