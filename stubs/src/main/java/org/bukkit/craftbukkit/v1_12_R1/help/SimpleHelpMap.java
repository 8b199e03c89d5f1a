// Stand-in for the Minecraft server: CraftBukkit v1_12_R1.
package org.bukkit.craftbukkit.v1_12_R1.help;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;

/**
 * Lacks CraftBukkit's getHelpTopic lookup and index topic.
 */
public class SimpleHelpMap implements HelpMap {
    private final Map<String, HelpTopic> topics = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void addTopic(HelpTopic topic) {
        topics.putIfAbsent(topic.getName(), topic);
    }

    @Override
    public Collection<HelpTopic> getHelpTopics() {
        return topics.values();
    }
}
