/*
 * Walks a view hierarchy from a fixed root using explicit stacks instead of recursion.
 * findViewByType returns the first view whose exact class matches. printTree writes each view's
 * simple class name to standard output with box-drawing connectors. ViewNode wraps each view with
 * its parent, depth, sibling count and a reversed index, so a node can rebuild its line prefix by
 * walking up through its parents.
 */
package com.peltelin.driver.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Stack;

public class ViewTreeHelper {
    private final View rootView;

    public ViewTreeHelper(@NonNull View view) {
        // The explicit check is needed because @NonNull only annotates and does not stop a null at
        // runtime.
        if (view == null) {
            throw new IllegalArgumentException("view is null");
        }
        this.rootView = view;
    }

    public <T extends View> T findViewByType(@NonNull Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        Stack stack = new Stack();
        stack.push(rootView);
        while (!stack.isEmpty()) {
            View view = (View) stack.pop();
            // Matching uses exact class equality, so subclasses of clazz are skipped. The search
            // is depth-first, and because children are pushed in index order, the last child is
            // examined first.
            if (view.getClass().equals(clazz)) {
                return (T) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int childCount = vg.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    stack.push(vg.getChildAt(i));
                }
            }
        }
        return null;
    }

    // Prints the view hierarchy to stdout as a box-drawing tree.
    public void printTree() {
        Stack stack = new Stack();
        stack.push(new ViewNode(null, this.rootView, 0, 0, 0));
        while (!stack.isEmpty()) {
            ViewNode node = (ViewNode) stack.pop();
            node.printNode();
            ViewNode[] children = node.getChildren();
            // Pushing in array order puts the last child on top, so children print in reverse view
            // order and depth-first. For children A, B, C the indexes are 2, 1, 0, and the output
            // is C with "├──", then C's subtree, then B, then A with "└──".
            for (ViewNode child : children) {
                stack.push(child);
            }
        }
    }

    private static final class ViewNode {
        public final ViewNode parent;
        public final View view;
        public final int depth;
        public final int siblingCount;
        public final int index;

        public ViewNode(ViewNode parent, View view, int depth, int siblingCount,
                        int index) {
            this.parent = parent;
            this.view = view;
            this.depth = depth;
            this.siblingCount = siblingCount;
            this.index = index;
        }

        public ViewNode[] getChildren() {
            if (!(view instanceof ViewGroup)) {
                return new ViewNode[0];
            }
            int childCount = ((ViewGroup) view).getChildCount();
            if (childCount > 0) {
                ViewNode[] nodes = new ViewNode[childCount];
                for (int i = childCount - 1; i >= 0; i--) {
                    nodes[i] = new ViewNode(this, ((ViewGroup) view).getChildAt(i),
                            depth + 1, childCount, childCount - 1 - i);
                }
                return nodes;
            }
            return new ViewNode[0];
        }

        public StringBuilder buildPrefix() {
            StringBuilder builder;
            // Ancestors at depth 1 up to depth-1 each add a four-character column: "│" plus spaces
            // if that ancestor still has siblings to print, or blanks if not. The root adds no
            // column.
            if (depth > 1) {
                builder = parent.buildPrefix();
                builder.append(
                        parent.index + 1 >= parent.siblingCount ? " " : "\u2502");
                builder.append("   ");
            } else {
                builder = new StringBuilder();
            }
            return builder;
        }

        public void printNode() {
            if (depth <= 0) {
                System.out.println(view.getClass().getSimpleName());
                return;
            }
            StringBuilder builder =
                    depth > 1 ? buildPrefix() : new StringBuilder();
            // "└" marks the last sibling printed, where index equals siblingCount-1; every other
            // sibling gets "├".
            builder.append(index + 1 >= siblingCount ? "\u2514" : "\u251c")
                    .append("\u2500\u2500 ")
                    .append(view.getClass().getSimpleName());
            System.out.println(builder);
        }
    }
}
