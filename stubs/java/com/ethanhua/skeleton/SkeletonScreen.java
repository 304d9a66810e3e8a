// Stand-in for the Skeleton library (com.ethanhua.skeleton, not served by Maven Central): shows a placeholder layout in place of a view.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
