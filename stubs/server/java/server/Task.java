// Part of the stand-in server: the endpoints of the task area, computed from the state under "task".
package server;

import com.google.gson.JsonObject;

final class Task {

    static void register(StubServer s) {
    }
}
