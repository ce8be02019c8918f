package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Replacement for the event server: an upload's body is `{"data": ...}`, its map sealed with the key of the key id
 * (md5(keyId + appKey)[0, 16), AES/CBC). One entry of the map is the sign of the others, one holds the events as a
 * JSON array; an upload whose sign does not match is refused with HTTP 403. The events received are kept.
 */
class EventServer(keyId: String, appKey: String) : ProtocolServer(keyId, appKey) {
    val events = CopyOnWriteArrayList<JsonObject>()

    override fun accepts(id: String?, encrypted: String?, body: String): Boolean {
        val sealed = runCatching { gson.fromJson(body, JsonObject::class.java)["data"].asString }.getOrNull() ?: return false
        val upload = decryptObject(sealed) ?: return false
        val signKey = upload.keySet().firstOrNull { signOf(upload, it) == upload[it].asString } ?: return false
        upload.keySet().filter { it != signKey }.forEach { key ->
            runCatching { gson.fromJson(upload[key].asString, JsonArray::class.java) }.getOrNull()?.forEach { events.add(it.asJsonObject) }
        }
        return true
    }

    override fun answer(path: String, query: Map<String, String>, body: String): Any = "ok"
}
