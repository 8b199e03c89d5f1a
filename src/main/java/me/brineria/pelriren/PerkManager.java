package me.brineria.pelriren;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.brineria.pelriren.perks.Perk;
import me.brineria.pelriren.perks.PerkType;

import org.bukkit.entity.Player;

public class PerkManager {
	
	private static PerkManager man;
	
	/**
	 * Keyed by Player object, one list of active perks each.
	 */
	private Map<Player, List<Perk>> perks = Maps.newHashMap();
	
	/*
	 * Registers a player perk.
	 */
	public void register(Perk p){
		
		List<Perk> list = perks.get(p.getPlayer());
		if(list == null){
			list = new ArrayList<>();
			perks.put(p.getPlayer(), list);
		}
		list.add(p);
		perks.put(p.getPlayer(), list);
		
	}
	
	/*
	 * Gets a list of perks attached to a player.
	 */
	public List<Perk> getPerks(Player p){
		
		// An empty list is stored on first access, so callers always get the live stored list and
		// changes to it persist.
		List<Perk> list = perks.get(p);
		if(list == null){
			list = new ArrayList<>();
			perks.put(p, list);
		}
		return list;
		
	}
	
	/*
	 * This syncs the players perks together with the returned active perk
	 * set.
	 * 
	 * It will activate any perks that were passed which are not currently active,
	 * and deactivate any active perks that were not passed.
	 */
	public void updateActivePerks(Player p, Set<PerkType> types){
		
		// Both differences are taken before any change, so perks added here are not then removed.
		List<PerkType> current = new ArrayList<>();
		List<PerkType> add = new ArrayList<>();
		List<PerkType> remove = new ArrayList<>();
		for(Perk perk : getPerks(p)){
			current.add(perk.getType());
		}
		for(PerkType type : types){
			if(!current.contains(type)){
				add.add(type);
			}
		}
		for(PerkType t : current){
			if(!types.contains(t)){
				remove.add(t);
			}
		}
		for(PerkType added : add){
			// Registered before activation, so hasPerk already reports it.
			Perk perk = added.construct(p);
			register(perk);
			perk.activate();
		}
		// Iterates over a copy because deregister removes from the live list.
		for(Perk perk : new ArrayList<Perk>(getPerks(p))){
			if(remove.contains(perk.getType())){
				perk.deactive();
				deregister(perk);
			}
		}
		
	}
	
	/*
	 * Deregisters a perk.
	 */
	private void deregister(Perk perk) {
		
		getPerks(perk.getPlayer()).remove(perk);
		
	}

	/*
	 * Return true if the given perk is active on the given player.
	 */
	public boolean hasPerk(Player p, PerkType type) {
		
		for(Perk perk : getPerks(p)){
			if(perk.getType() == type) return true;
		}
		return false;
		
	}

	public static void initializeManager(){
		if(man != null)
			return;
		man = new PerkManager();
	}
	
	public static PerkManager getManager(){
		return man;
	}

}
