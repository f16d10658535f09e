package app.sorting;

import sorting.Task2;

/**
 * Stands in for the engine service that makes animation loader tasks.
 */
public class ArraySorter {
    public Task2 newTask(String name) {
        return new Task2(name);
    }
}
