/*
 * Tests the item API. HulkStack builds an ItemStack from chained setters, fills lore placeholders
 * from IceCallBack instances registered on it, makes textured skulls from a URL or a hash, and
 * clones into another HulkStack. AttributeStorage is checked to keep values under separate UUID
 * keys through an inventory round trip and a meta change. NonPlaceableItem's listener is checked
 * to cancel placing only items marked as not placeable.
 */
package org.pelriren.api.item;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import me.brineria.pelriren.CrystalPlugin;
import me.brineria.pelriren.TestServer;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.pelriren.api.item.nbt.AttributeStorage;

class ItemApiTest {

    /**
     * Two random keys are made once per run; the tests only rely on them being different.
     */
    static final UUID A = UUID.randomUUID(), B = UUID.randomUUID();
    CraftServer server = TestServer.start();

    static String read(ItemStack item, UUID key) {
        // "none" is what comes back when the item holds no entry under the key.
        return AttributeStorage.newTarget(item, key).getData("none");
    }

    static ItemStack store(ItemStack item, UUID key, String data) {
        // setData builds a new item from a copy of the original, so the result must be taken from
        // getTarget, not from the stack passed in.
        AttributeStorage as = AttributeStorage.newTarget(item, key);
        as.setData(data);
        return as.getTarget();
    }

    @Test
    void hulkStackBuildsItsItem() {
        HulkStack h = new HulkStack().setMaterial(Material.BANNER).setAmount(5).setData((byte) 2)
                .setDurability((short) 7).setName("Flag").addLore("%a of %b").setGlow(true)
                .setUnbreakable(true).addFlag(ItemFlag.HIDE_DESTROYS).setBaseColor(DyeColor.RED).setData("v", A);
        // IceCallBack is an inner class, so it is created through h.new; each placeholder in the
        // lore is replaced by its callback's result, so "%a of %b" becomes "1 of 2".
        h.registerPlaceHolder("%a", h.new IceCallBack() { public String callback() { return "1"; } });
        h.registerPlaceHolder("%b", h.new IceCallBack() { public String callback() { return "2"; } });
        ItemStack item = h.getTarget();
        ItemMeta meta = item.getItemMeta();
        assertEquals(Material.BANNER, item.getType());
        assertEquals(5, item.getAmount());
        assertEquals(2, item.getData().getData());
        assertEquals(7, item.getDurability());
        assertEquals("Flag", meta.getDisplayName());
        assertEquals(Arrays.asList("1 of 2"), meta.getLore());
        // The glow is checked as a Lure enchantment with enchantments hidden.
        assertTrue(meta.hasEnchant(Enchantment.LURE) && meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertTrue(meta.isUnbreakable() && meta.hasItemFlag(ItemFlag.HIDE_DESTROYS));
        assertEquals(DyeColor.RED, ((BannerMeta) meta).getBaseColor());
        assertEquals("v", read(item, A));
        // The stored data is an attribute modifier on the item, and the attribute flag is expected
        // to be set as well.
        assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
    }

    @Test
    void skullUrlAndHashMakeATexturedHead() throws Exception {
        // setSkullURL takes the full texture URL and setSkullHash only its last path part; both
        // must produce the same texture.
        String url = "http://textures.minecraft.net/texture/abc";
        for (HulkStack h : new HulkStack[] {new HulkStack().setSkullURL(url), new HulkStack().setSkullHash("abc")}) {
            ItemStack head = h.setMaterial(Material.SKULL_ITEM).setData((byte) 3).getTarget();
            // Data 3 on a skull item shows as durability 3, the player-head variant.
            assertEquals(3, head.getDurability());
            ItemMeta meta = head.getItemMeta();
            Field f = meta.getClass().getDeclaredField("profile");
            f.setAccessible(true);
            // The profile field of the skull meta is private, so it is read by reflection; its
            // textures property holds Base64 JSON that names the skin URL.
            String tex = ((GameProfile) f.get(meta)).getProperties().get("textures").iterator().next().getValue();
            assertEquals("{textures:{SKIN:{url:\"" + url + "\"}}}", new String(Base64.getDecoder().decode(tex)));
        }
    }

    @Test
    void cloneCopiesIntoAnotherStackAndFromItemStackIsKept() {
        HulkStack h = new HulkStack().setMaterial(Material.STONE).setAmount(3).setData((byte) 1)
                .setDurability((short) 4).setName("N").addLore("%x").setData("v", A);
        h.registerPlaceHolder("%x", h.new IceCallBack() { public String callback() { return "y"; } });
        // The clone carries everything into the given HulkStack, including the placeholder, which
        // is why its lore reads "y".
        ItemStack copy = h.clone(new HulkStack()).getTarget();
        ItemMeta meta = copy.getItemMeta();
        assertEquals(Material.STONE, copy.getType());
        assertEquals(3, copy.getAmount());
        assertEquals(1, copy.getData().getData());
        assertEquals(4, copy.getDurability());
        assertEquals("N", meta.getDisplayName());
        assertEquals(Arrays.asList("y"), meta.getLore());
        assertEquals("v", read(copy, A));
        assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
        ItemStack given = new ItemStack(Material.DIRT);
        // fromItemStack works on the given stack itself, so setters change it in place and
        // getTarget returns that same object.
        assertSame(given, h.fromItemStack(given).setName("other").getTarget());
    }

    @Test
    void attributeStorageKeepsKeysApartThroughInventoryAndMeta() {
        assertEquals("none", read(new ItemStack(Material.STONE), A));
        // A is stored as "old", then B as "b", then A again as "a"; each setData drops the
        // modifiers whose UUID matches its key and appends a new one, so A ends up holding "a" and
        // B is kept.
        ItemStack item = store(store(store(new ItemStack(Material.STONE), A, "old"), B, "b"), A, "a");
        Inventory inv = server.addPlayer("Steve").getInventory();
        inv.addItem(item);
        // The item read back from the inventory, then given a new display name, must still hold
        // both keys.
        ItemStack back = inv.getContents()[0];
        ItemMeta meta = back.getItemMeta();
        meta.setDisplayName("renamed");
        back.setItemMeta(meta);
        assertEquals("a", read(back, A));
        assertEquals("b", read(back, B));
        // A key never stored returns the default.
        assertEquals("none", read(back, UUID.randomUUID()));
    }

    @Test
    void nonPlaceableItemIsNotPlaced() {
        NonPlaceableItem.registerListener(CrystalPlugin.getPlugin());
        // setPlaceable(false) cancels the placement, while an item carrying stored data alone is
        // still placed.
        assertTrue(placeCancelled(new HulkStack().setMaterial(Material.STONE).setPlaceable(false).getTarget()));
        assertFalse(placeCancelled(new HulkStack().setMaterial(Material.STONE).setData("x", A).getTarget()));
    }

    boolean placeCancelled(ItemStack item) {
        BlockPlaceEvent e = new BlockPlaceEvent(server.getWorld().getBlockAt(0, 64, 0), item, server.addPlayer("Alex"));
        server.getPluginManager().callEvent(e);
        return e.isCancelled();
    }
}
