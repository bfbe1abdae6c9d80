#!/usr/bin/env python3
"""Writes the plainest layout that a hand-written ViewBinding class binds: its root type, and each
view it looks up (by id and type) as a child of the root; includes point at the included binding's
layout. Usage: layouts_from_bindings.py Binding.java...  (an existing layout is left as it is)."""
import os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src = os.path.join(root, 'src/main/java')
res = os.path.join(root, 'src/main/res/layout')
PLAIN = ('android.widget.', 'android.view.', 'android.webkit.')
FILL = ('Layout', 'RecyclerView', 'ViewPager', 'Banner', 'ScrollView', 'WebView', 'BrowserView', 'MagicIndicator')


def binding_info(path):
    text = open(path, encoding='utf-8').read()
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);', text, re.M))
    package = re.search(r'^package ([\w.]+);', text, re.M).group(1)
    layout = re.search(r'inflate\(R\.layout\.(\w+)', text).group(1)
    root_type = re.search(r'public (\w+) getRoot\(\)', text).group(1)
    views = []
    for ident, typ, var in re.findall(r'id = R\.id\.(\w+);\s*(?://[^\n]*\n\s*)*(\w+) (\w+) = ViewBindings\.findChildViewById', text):
        include = re.search(r'(\w+) \w+ = \1\.bind\(' + var + r'\)', text)
        views.append((ident, typ, include.group(1) if include else None))
    return imports, package, layout, root_type, views


def tag(name, imports):
    fqn = imports.get(name, name)
    for prefix in PLAIN:
        if fqn.startswith(prefix):
            return fqn[len(prefix):]
    return fqn if '.' in fqn else name


def write(path):
    imports, package, layout, root_type, views = binding_info(path)
    out = os.path.join(res, layout + '.xml')
    if os.path.exists(out):
        return
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % tag(root_type, imports),
             '    android:layout_width="match_parent"',
             '    android:layout_height="match_parent"']
    if 'Linear' in root_type:
        lines.append('    android:orientation="vertical"')
    lines[-1] += '>'
    for ident, typ, include in views:
        if include:
            sub = os.path.join(src, *imports.get(include, package + '.' + include).split('.')) + '.java'
            write(sub)
            lines.append('    <include android:id="@+id/%s" layout="@layout/%s" />' % (ident, binding_info(sub)[2]))
            continue
        size = 'match_parent' if typ == 'View' or typ.endswith(FILL) else 'wrap_content'
        lines.append('    <%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="wrap_content" />'
                     % (tag(typ, imports), ident, size))
    lines.append('</%s>' % tag(root_type, imports))
    open(out, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
    print('wrote', os.path.relpath(out, root))


os.makedirs(res, exist_ok=True)
for p in sys.argv[1:]:
    write(p)
