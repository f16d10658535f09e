package sorting;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the engine's animation and MLG loader (the task that ArraySorter.newTask makes).
 * It keeps what it is asked to load: one SortItem per animation id, the MLG ids and the MLG group
 * replacements; it reads no files.
 */
public class Task2 {
    private final String name;
    private SortItem[] animations = new SortItem[Short.MAX_VALUE + 1];
    private final Set<Integer> mlgs = new LinkedHashSet<>();
    private final Map<Short, Short> mlgGroups = new LinkedHashMap<>();

    public Task2(String name) {
        this.name = name;
    }

    public void loadAnimation(String prefix, short id, boolean loadEffect, boolean cacheAfterUse) {
        animations[id] = new SortItem(prefix, id);
    }

    public void loadAnimations(String prefix, boolean loadEffects, boolean cacheAfterUse, short... ids) {
        for (short id : ids) {
            loadAnimation(prefix, id, loadEffects, cacheAfterUse);
        }
    }

    public void loadMLGs(String prefix, int... ids) {
        for (int id : ids) {
            mlgs.add(id);
        }
    }

    public void replaceMLGGroup(short group, short replacement) {
        mlgGroups.put(group, replacement);
    }

    public void disposeAnimation(short id, boolean keepCache) {
        animations[id] = null;
    }

    public void disposeAnimations(boolean keepCache, short... ids) {
        for (short id : ids) {
            disposeAnimation(id, keepCache);
        }
    }

    public void disposeMLGs(int... ids) {
        for (int id : ids) {
            mlgs.remove(id);
        }
    }

    /** Indexed by animation id; null where nothing is loaded. */
    public SortItem[] getAnimations() {
        return animations;
    }

    public void release() {
        animations = new SortItem[animations.length];
        mlgs.clear();
        mlgGroups.clear();
    }
}
