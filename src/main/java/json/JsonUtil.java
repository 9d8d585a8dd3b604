package json;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonUtil {

    /** An object's members as strings (a primitive as its text, anything else as its JSON); else empty. */
    public static Map<String, String> toMap(JsonElement element) {
        Map<String, String> map = new LinkedHashMap<>();
        if (element == null || !element.isJsonObject()) return map;
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
