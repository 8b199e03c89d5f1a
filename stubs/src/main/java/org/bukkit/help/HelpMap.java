// Stand-in for the Minecraft server: Bukkit 1.12.2 API.
package org.bukkit.help;

import java.util.Collection;

public interface HelpMap {
    void addTopic(HelpTopic topic);

    Collection<HelpTopic> getHelpTopics();
}
