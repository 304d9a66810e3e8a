#!/usr/bin/env python3
"""Writes a plain data-binding class pair (no variables) and its layout, the way the binding compiler would.
usage: genbinding.py JAVA_PKG NAME LAYOUT RPKG ROOTCLASS field:id:ViewClass[:attrs] ..."""
import sys, os, re
pkg, name, layout, rpkg, root = sys.argv[1:6]
fields = [f.split(':', 3) for f in sys.argv[6:]]
base = '/work/wt/web/src/main/java/' + pkg.replace('.', '/') + '/'
os.makedirs(base, exist_ok=True)
def fq(c): return c if '.' in c else 'android.widget.' + c
b = ['package %s;' % pkg, '', 'import android.view.View;', '', 'import androidx.annotation.NonNull;',
     'import androidx.databinding.ViewDataBinding;', '',
     '/** Binding of layout/%s (views by id, no variables). */' % layout,
     'public abstract class %s extends ViewDataBinding {' % name]
for f, i, c, *_ in fields:
    b += ['  @NonNull', '  public final %s %s;' % (fq(c), f), '']
params = ''.join(',\n      %s %s' % (fq(c), f) for f, i, c, *_ in fields)
b += ['  protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (name, params),
      '    super(_bindingComponent, _root, _localFieldCount);']
b += ['    this.%s = %s;' % (f, f) for f, i, c, *_ in fields]
b += ['  }', '}', '']
open(base + name + '.java', 'w').write('\n'.join(b))
n = len(fields) + 1
im = ['package %s;' % pkg, '', 'import android.util.SparseIntArray;', 'import android.view.View;', '',
      'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
      'import androidx.databinding.DataBindingComponent;', 'import androidx.databinding.ViewDataBinding;', '',
      'public class %sImpl extends %s {' % (name, name), '',
      '  @Nullable', '  private static final ViewDataBinding.IncludedLayouts sIncludes;', '',
      '  @Nullable', '  private static final SparseIntArray sViewsWithIds;', '', '  static {', '    sIncludes = null;',
      '    sViewsWithIds = new SparseIntArray();']
im += ['    sViewsWithIds.put(%s.R.id.%s, %d);' % (rpkg, i, k + 1) for k, (f, i, c, *_) in enumerate(fields)]
im += ['  }', '', '  private final %s mboundView0;' % fq(root), '', '  private long mDirtyFlags = -1L;', '',
       '  public %sImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {' % name,
       '    this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % n,
       '  }', '',
       '  private %sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {' % name,
       '    super(bindingComponent, root, 0' + ''.join('\n        , (%s) bindings[%d]' % (fq(c), k + 1) for k, (f, i, c, *_) in enumerate(fields)),
       '    );', '    this.mboundView0 = (%s) bindings[0];' % fq(root), '    this.mboundView0.setTag(null);',
       '    setRootTag(root);', '    invalidateAll();', '  }', '',
       '  @Override', '  public void invalidateAll() {', '    synchronized (this) {', '      mDirtyFlags = 0x1L;', '    }', '    requestRebind();', '  }', '',
       '  @Override', '  public boolean hasPendingBindings() {', '    synchronized (this) {', '      return mDirtyFlags != 0;', '    }', '  }', '',
       '  @Override', '  public boolean setVariable(int variableId, Object variable) {', '    return true;', '  }', '',
       '  @Override', '  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {', '    return false;', '  }', '',
       '  @Override', '  protected void executeBindings() {', '    synchronized (this) {', '      mDirtyFlags = 0;', '    }', '  }', '}', '']
open(base + name + 'Impl.java', 'w').write('\n'.join(im))
