// Part of the stand-in server: the endpoints of the wallet area, computed from the state under "wallet".
package server;

import com.google.gson.JsonObject;

final class Wallet {

    static void register(StubServer s) {
    }
}
