/*
 * Sorts an int array ascending in place with quicksort, using the first element of each range as
 * the pivot.
 */
package business.com.commonutils;

/**
 * In-place ascending quicksort of an int array.
 */
public class QuickSort {

    /**
     * A null array or one with 0 or 1 elements is left unchanged.
     */
    public static void quickSort(int[] array) {
        if (array != null && array.length > 1) {
            quickSort(array, 0, array.length - 1);
        }
    }

    private static void quickSort(int[] array, int low, int high) {
        if (low >= high) {
            return;
        }
        // Taking the pivot out leaves a hole at i; values from the right fill it, then values from
        // the left fill the new hole at j.
        int pivot = array[low];
        int i = low;
        int j = high;
        while (i < j) {
            while (i < j && array[j] >= pivot) {
                j--;
            }
            array[i] = array[j];
            while (i < j && array[i] <= pivot) {
                i++;
            }
            array[j] = array[i];
        }
        // Here i equals j, so the pivot fills the last hole, splitting the range around it.
        array[i] = pivot;
        quickSort(array, low, i - 1);
        quickSort(array, i + 1, high);
    }
}
