// Stand-in for the Minecraft server: NMS v1_12_R1.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<>();

    public void add(NBTBase value) {
        list.add(value);
    }

    public NBTTagCompound get(int index) {
        // Throws on a bad index; the server returns an empty compound.
        NBTBase value = list.get(index);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public int size() {
        return list.size();
    }

    @Override
    public NBTTagList copy() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase value : list) {
            copy.add(value.copy());
        }
        return copy;
    }
}
