package me.brineria.pelriren;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.brineria.pelriren.perks.PerkType;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.pelriren.api.item.HulkStack;
import org.pelriren.api.item.nbt.AttributeStorage;

public class CrystalManager {
	
	/*
	 * The UUID representing the Perks Crystal Type Attribute Key.
	 */
	public static final UUID TYPEKEY = UUID.fromString("e362dc42-79b6-4787-9e31-6c8c603f6528");
	
	private static CrystalManager man = null;
	
	/*
	 * Creates a new Perks Crystal item.
	 * 
	 * Each crystal typically contains multiple Perks, so this method provides a quick-easy solution
	 * for creating a new Perks Crystal.
	 */
	public HulkStack createItem(PerkType... types){
		
		HulkStack stack = new HulkStack();
		stack.setMaterial(Material.NETHER_STAR);
		stack.setName(ChatColor.RED + "Perk Crystal");
		// This lore line holds only the color code, so the perk names start on the second lore
		// line.
		stack.addLore(ChatColor.RED + "");
		// Types are stored by enum name joined with "&", so Quarrier3 and Blast3 give
		// "Quarrier3&Blast3"; deserialize splits on the same character and looks names up with
		// valueOf.
		String typeString = "";
		for(PerkType t : types){
			stack.addLore(ChatColor.GRAY + "- " + t.getName());
			if(!typeString.isEmpty()){
				typeString += "&";
			}
			typeString += t.name();
		}
		
		// The stored string is read back under this same key by checkActiveCrystals, so the key
		// must not change once crystals exist.
		stack.setData(typeString, TYPEKEY);
		return stack;
		
	}
	
	/*
	 * Checks the players inventory for active (functional) crystals.
	 * According to this, if any active Crystals are returned, then
	 * their correlating Perks which are attached to the crystals,
	 * are activated.
	 * 
	 * If any of the returned Perks are already registered, nothing,
	 * will occur. Similarly if any Perks happened to be active, but
	 * were not returned inside the updated active list, the Perk
	 * itself will deactivate (removing the Perk of course).
	 */
	public void checkActiveCrystals(Player whoClicked) {
		
		Inventory inv = whoClicked.getInventory();
		// A set, so a perk carried by several crystals is passed on only once.
		Set<PerkType> perks = new HashSet<>();
		for(ItemStack s : inv.getContents()){
			if(s == null || s.getType() == Material.AIR) continue;
			AttributeStorage as = AttributeStorage.newTarget(s, TYPEKEY);
			// "null" is the fallback when the item has no data under TYPEKEY, so such items are
			// skipped.
			String data = as.getData("null");
			if(!data.equals("null")){
				perks.addAll(deserialize(data));
			}
		}
		
		PerkManager.getManager().updateActivePerks(whoClicked, perks);
		
	}
	
	/*
	 * Deserializes a Perks Crystal Type Key into its
	 * working system form.
	 * 
	 * When a Perks Crystal is first constructed using createItem,
	 * its Perks are stored within that Crystals NBT under the TYPEKEY
	 * trait in the form of a serialized string.
	 * 
	 * This method takes a serialized String and converts it back into
	 * its functional form which would be Perk Type Identifiers.
	 */
	public List<PerkType> deserialize(String typestring){
		
		List<String> names = Arrays.asList(typestring.split("&"));
		List<PerkType> perks = new ArrayList<>();
		for(String n : names){
			// valueOf throws IllegalArgumentException on an unknown name. An empty string splits
			// into one empty name and throws as well.
			perks.add(PerkType.valueOf(n));
		}
		return perks;
		
	}
	
	/*
	 * Needed to initialize the Crystal Manager.
	 */
	public static void initializeManager(){
		// Later calls keep the first instance.
		if(man != null) 
			return;
		man = new CrystalManager();
	}
	
	/*
	 * Returns the Crystal Manager.
	 * 
	 * Used to interact with the plugins Crystal functionality.
	 */
	public static CrystalManager getManager(){
		return man;
	}
	
}
