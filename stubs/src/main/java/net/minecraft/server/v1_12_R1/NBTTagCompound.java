// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

/** Holds strings, numbers and nested tags by key. */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new HashMap<>();

    public void set(String key, NBTBase value) {
        map.put(key, value);
    }

    public void setString(String key, String value) {
        map.put(key, value);
    }

    public void setInt(String key, int value) {
        map.put(key, value);
    }

    public void setLong(String key, long value) {
        map.put(key, value);
    }

    public void setDouble(String key, double value) {
        map.put(key, value);
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : "";
    }

    /**
     * Here only longs; the server also converts int or double values.
     */
    public long getLong(String key) {
        Object value = map.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    /** The list under the key, or a new empty list where there is none. */
    public NBTTagList getList(String key, int type) {
        // Type is ignored; the server returns empty for mismatched element types.
        Object value = map.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            copy.map.put(entry.getKey(), value instanceof NBTBase ? ((NBTBase) value).copy() : value);
        }
        return copy;
    }
}
