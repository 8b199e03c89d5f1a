package org.pelriren.api.item;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.pelriren.api.item.nbt.AttributeStorage;
import org.pelriren.api.nms.NMSUtils;

/**
 * A hulking item stack that contains more features than an regular ItemStack.
 */
public class HulkStack {

    /**
     * With no setters called, the item is air with amount 1.
     */
    private Material m = Material.AIR;
    private int amount = 1;
    private byte data = 0;
    private String display;
    private short damage = 0;
    private boolean glow = false;

    private boolean unbreakable;

    private List<String> lore = new ArrayList<>();

    protected Map<UUID, String> metadata = new HashMap<>();
    protected Map<String, IceCallBack> placeholders = new HashMap<>();

    protected Set<ItemFlag> flags = new HashSet<>();

    private ItemStack stack;
    /**
     * Dirty flag. getTarget rebuilds only while it is true, and until some setter sets it, stack
     * is null. registerPlaceHolder, setPlaceable and addFlag do not set it, so their effect
     * appears only at the next rebuild.
     */
    private boolean update;

    private DyeColor basecolor = DyeColor.BLACK;
    private String skullurl;

    /**
     * Once set, this is returned as is, and no setter affects getTarget any more.
     */
    private ItemStack static_stack;

    private boolean placeable = true;

    public HulkStack() {

    }

    public HulkStack setName(String name) {
        this.display = name;
        update = true;
        return this;
    }

    public HulkStack setAmount(int am) {
        this.amount = am;
        update = true;
        return this;
    }

    public HulkStack setMaterial(Material m) {
        this.m = m;
        update = true;
        return this;
    }

    public HulkStack setGlow(boolean glow) {
        this.glow = glow;
        update = true;
        return this;
    }

    public HulkStack setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
        update = true;
        return this;
    }

    public HulkStack setData(byte data) {
        this.data = data;
        update = true;
        return this;
    }

    public HulkStack setDurability(short damage) {
        this.damage = damage;
        update = true;
        return this;
    }

    public HulkStack setLore(List<String> lore) {
        this.lore = lore;
        update = true;
        return this;
    }

    public HulkStack setBaseColor(DyeColor color) {
        this.basecolor = color;
        update = true;
        return this;
    }

    public HulkStack setSkullURL(String url) {
        this.skullurl = url;
        update = true;
        return this;
    }

    /**
     * By using setSkullHash the item stack
     * will come as a head with a hashcode
     * <p>
     * By using setSkullURL the item stack will come
     * come as a head with a url.
     *
     * @param hash the hashcode for the skull
     * @return this
     */
    public HulkStack setSkullHash(String hash) {
        // The hash is appended to the texture base URL. getSkull then embeds that URL in the
        // head's profile.
        this.skullurl = "http://textures.minecraft.net/texture/" + hash;
        update = true;
        return this;
    }

    public HulkStack addLore(String s) {
        lore.add(s);
        update = true;
        return this;
    }

    /**
     * Sometimes you might have part of the item that changes often.
     * Note: placeholders affect the lore.
     */
    public HulkStack registerPlaceHolder(String placeholder, IceCallBack callBack) {
        // Callbacks run on each getLore call, but a built item shows their values only as of its
        // last rebuild.
        placeholders.put(placeholder, callBack);
        return this;
    }

    /**
     * By default, HulkStacks will place the blocks
     * they are to create, if this behavior is not wanted
     * set as false.
     */
    public HulkStack setPlaceable(boolean placeable) {
        this.placeable = placeable;
        return this;
    }

    /**
     * Stores data on the item under the given key, using AttributeStorage.
     * <p>
     *
     * @param data The data
     * @param key  The storage key
     * @return this
     */
    public HulkStack setData(String data, UUID key) {
        this.metadata.put(key, data);
        this.update = true;
        // Attribute storage would otherwise show up in the tooltip.
        addFlag(ItemFlag.HIDE_ATTRIBUTES);
        return this;
    }

    /**
     * Generates the item it represents
     *
     * @return the ItemStack representation of this HulkStack
     */
    public ItemStack getTarget() {
        if (static_stack != null) {
            return static_stack;
        }
        if (update)
            updateTarget();
        return stack;
    }

    public Material getMaterial() {
        return m;
    }

    public boolean getGlow() {
        return glow;
    }

    public boolean isPlaceable() {
        return placeable;
    }


    public boolean isUnbreakable() {
        return this.unbreakable;
    }

    public byte getData() {
        return data;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return display;
    }

    public List<String> getLore() {
        // Builds a new list, and the stored lore is never changed. A callback runs once for each
        // line containing its key, and replace swaps every occurrence in that line. Keys are tried
        // in HashMap order, so a replacement that contains another key may or may not be expanded.
        List<String> l = new ArrayList<String>();
        for (String s : lore) {
            for (String place : placeholders.keySet()) {
                if (s.contains(place)) {
                    s = s.replace(place, placeholders.get(place).callback());
                }
            }
            l.add(s);
        }
        return l;
    }

    public Set<ItemFlag> getFlags() {
        return flags;
    }

    public DyeColor getBaseColor() {
        return basecolor;
    }

    public String getSkullURL() {
        return skullurl;
    }

    public short getDurability() {
        return damage;
    }

    public HulkStack addFlag(ItemFlag... f) {
        for (ItemFlag fl : f)
            flags.add(fl);
        return this;
    }

    public void updateTarget() {
        ItemStack is;
        // Data 3 selects the player-head variant. This path ignores amount and durability and
        // always builds one head.
        if (getMaterial() == Material.SKULL_ITEM && getData() == 3) {
            is = getSkull(getSkullURL());
        } else {
            is = new ItemStack(getMaterial(), getAmount(), (short) 0, getData());
            // Durability is applied only when non-zero, leaving the constructor's 0 otherwise.
            if (getDurability() != 0)
                is.setDurability(getDurability());
        }
        stack = is;
        // Name and lore go onto stack, which is the same object as is here, before the attribute
        // steps that may replace is.
        updateTargetTexts();
        // Air has no ItemMeta, so every meta step is skipped for it.
        if (is.getType() != Material.AIR) {
            for (UUID key : metadata.keySet()) {
                AttributeStorage as = AttributeStorage.newTarget(is, key);
                as.setData(metadata.get(key));
                is = as.getTarget();
            }
            ItemMeta imeta = is.getItemMeta();
            if (isUnbreakable()) {
                // Before 1.11 (server packages v1_8_R to v1_10_R), the flag is set through
                // spigot(). Otherwise ItemMeta is used directly.
                if (NMSUtils.getVersion().matches("v1_(8|9|10)_R\\d+")) {
                    imeta.spigot().setUnbreakable(true);
                } else {
                    imeta.setUnbreakable(isUnbreakable());
                }
            }
            for (ItemFlag f : getFlags())
                imeta.addItemFlags(f);
            if (imeta instanceof BannerMeta)
                ((BannerMeta) imeta).setBaseColor(getBaseColor());
            is.setItemMeta(imeta);
        }
        // Glow and the non-placeable mark come after setItemMeta, so that call cannot overwrite
        // them.
        if (getGlow())
            is = addGlow(is);
        if (!isPlaceable())
            is = NonPlaceableItem.makeNonPlaceable(is);
        // is may have been replaced by the attribute and non-placeable steps, so stack takes the
        // final object.
        stack = is;
        update = false;
    }

    public void updateTargetTexts() {
        ItemStack is = stack;
        if (getMaterial() == Material.AIR)
            return;
        ItemMeta imeta = is.getItemMeta();
        imeta.setDisplayName(getName());
        imeta.setLore(getLore());
        is.setItemMeta(imeta);
    }

    /**
     * Makes this HulkStack always return the given ItemStack as its target.
     *
     * @param item The item stack
     */
    public HulkStack fromItemStack(ItemStack item) {
        this.static_stack = item;
        return this;
    }

    /**
     * Manually copies this HulkStack into another one.
     *
     * @param to the HulkStack to copy into
     * @return a clone based off the type
     */
    public <T extends HulkStack> T clone(T to) {
        // Glow, unbreakable, base color, placeable and static_stack are not copied. Lore is copied
        // with placeholders already substituted at this moment. The maps are new, but callbacks
        // and values are shared.
        to.setMaterial(getMaterial());
        to.setAmount(getAmount());
        // getData returns a byte, so this calls the byte overload and not the storage one.
        to.setData(getData());
        to.setLore(getLore());
        to.setName(getName());
        to.metadata = new HashMap<>(metadata);
        to.placeholders = new HashMap<>(placeholders);
        to.flags = new HashSet<ItemFlag>(getFlags());
        to.setSkullURL(getSkullURL());
        to.setDurability(getDurability());
        return to;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing HulkStack, as in stack.new
     * IceCallBack() { ... }.
     */
    public abstract class IceCallBack {
        public abstract String callback();
    }

    private ItemStack getSkull(String url) {
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        if (url == null)
            return head;
        if (url.isEmpty())
            return head;

        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        // A random id gives every build its own profile.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // For url "x", the text encoded is {textures:{SKIN:{url:"x"}}}.
        byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try {
            // The profile is written into the meta's private field by reflection. If that fails,
            // the trace is printed and a head without texture is returned.
            profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, profile);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
            e1.printStackTrace();
        }
        head.setItemMeta(headMeta);
        return head;
    }

    private ItemStack addGlow(ItemStack item) {
        // first, we make the item enchanted
        ItemMeta meta = item.getItemMeta();
        // Lure at level 1 only adds the enchantment shimmer, and HIDE_ENCHANTS keeps it out of the
        // tooltip.
        meta.addEnchant(Enchantment.LURE, 1, false); // dummy enchantment
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        return item;
    }

}
