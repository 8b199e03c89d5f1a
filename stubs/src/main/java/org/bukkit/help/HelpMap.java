// Stand-in for the Minecraft server (Bukkit 1.12.2 API): only what the plug-in and its runs use.
package org.bukkit.help;

import java.util.Collection;

public interface HelpMap {
    void addTopic(HelpTopic topic);

    Collection<HelpTopic> getHelpTopics();
}
