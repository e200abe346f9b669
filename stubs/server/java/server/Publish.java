// Part of the stand-in server: the endpoints of the publish area, computed from the state under "publish".
package server;

import com.google.gson.JsonObject;

final class Publish {

    static void register(StubServer s) {
    }
}
