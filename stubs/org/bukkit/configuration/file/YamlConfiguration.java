// Stand-in for Bukkit's YamlConfiguration and PluginDescriptionFile: a YAML file of the plugin's, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	final Map<?, ?> map;

	public YamlConfiguration(String file) { map = new Yaml().load(getClass().getResourceAsStream("/" + file)); }

	public Object get(String path) {
		Object o = map;
		for (String key : path.split("\\.")) o = o instanceof Map<?, ?> m ? m.get(key) : null;
		return o;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public String getVersion() { return getString("version"); }
}
