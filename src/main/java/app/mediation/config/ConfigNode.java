package app.mediation.config;

import java.util.HashMap;
import java.util.Map;

public abstract class ConfigNode {
    public Map<String, Object> values = new HashMap<>();

    public ConfigNode parent;

    // Looks the key up locally first, then along the parent chain, else returns the default.
    public <T> T get(String key, T defaultValue) {
        // A key stored with a null value counts as absent, the same as a missing key.
        Object value = values.get(key);

        if (value == null) {
            if (parent != null) {
                // Passes null so only the outermost caller's default applies, not one per level.
                value = parent.get(key, null);
            }

            if (value == null) {
                return defaultValue;
            }
        }

        // Unchecked cast: a value of another type fails at the caller's assignment, not here.
        return (T) value;
    }

    /**
     * Checks parents only, never this node itself.
     */
    public final boolean hasAncestor(ConfigNode node) {
        if (parent != null) {
            if (parent == node) {
                return true;
            } else {
                return parent.hasAncestor(node);
            }
        }

        return false;
    }

    // Refuses a parent whose ancestry already contains this node, so no cycle is formed. A null
    // node leaves this node without a parent.
    public void setParent(ConfigNode node) throws CycleException {
        boolean isCyclic = node != null && ((node.parent == this) || node.parent != null && node.parent.hasAncestor(this));
        if (!isCyclic) {
            parent = node;
        } else {
            throw new CycleException();
        }
    }

    public void put(String key, Object o) {
        values.put(key, o);
    }

    /**
     * Extends Throwable, so callers must catch or declare it.
     */
    public static class CycleException extends Throwable {
    }
}
