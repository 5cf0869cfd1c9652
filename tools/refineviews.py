#!/usr/bin/env python3
"""One-off pass over src/main/res/layout: a placeholder <View android:id="@+id/x"/> becomes the class that the code
which inflates that layout assigns the view to (a field or variable declared with that type, or a cast).
Run from the project root: python3 tools/refineviews.py"""
import glob, os, re

files = {}
for base in ('src/main/java', 'stubs'):
    for root, _, fs in os.walk(base):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                files[os.path.join(root, f)] = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()

by_layout = {}
for p, t in files.items():
    for name in set(re.findall(r'R\.layout\.(\w+)', t)):
        by_layout.setdefault(name, []).append(t)

PLATFORM = ('android.widget.', 'android.view.', 'android.webkit.')

def resolve(cls, t):
    if '.' in cls:
        return cls[len('android.widget.'):] if cls.startswith('android.widget.') else cls
    m = re.search(r'^\s*import\s+([\w.]+\.%s)\s*;?\s*$' % re.escape(cls), t, re.M)
    if m:
        full = m.group(1)
        return cls if full.startswith(PLATFORM) else full
    pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    if pkg and any(re.search(r'\b(class|object)\s+%s\b' % re.escape(cls), o) and ('package %s' % pkg.group(1)) in o for o in files.values()):
        return pkg.group(1) + '.' + cls
    return cls

def infer(vid, t):
    pats = [
        r'findViewById<([A-Z][\w.]*)>\(\s*R\.id\.%s\s*\)' % vid,
        r'findViewById\(\s*R\.id\.%s\s*\)\s+as\??\s+([A-Z][\w.]*)' % vid,
        r'\(([A-Z][\w.]*)\)\s*[\w.()]*?findViewById\(\s*R\.id\.%s\s*\)' % vid,
    ]
    for pat in pats:
        m = re.search(pat, t)
        if m:
            return m.group(1)
    m = re.search(r'(\w+)\s*=\s*(?:\([A-Z][\w.]*\)\s*)?[\w.()!]*?findViewById(?:<\w+>)?\(\s*R\.id\.%s\s*\)' % vid, t)
    if m:
        v = m.group(1)
        for pat in (r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+(?:\w+\s*,\s*)*%s\s*[;,=]' % v,
                    r'(?:var|val)\s+%s\s*:\s*([A-Z][\w.]*)' % v):
            d = re.search(pat, t)
            if d and d.group(1) not in ("View", "R") and not re.search(r"//[^\n]*" + re.escape(d.group(0)), t):
                return d.group(1)
    return None

changed = 0
for path in glob.glob('src/main/res/layout/*.xml'):
    name = os.path.basename(path)[:-4]
    x = open(path, encoding='utf-8').read()
    srcs = by_layout.get(name, [])
    def repl(m):
        global changed
        vid = m.group(1)
        for t in srcs:
            cls = infer(vid, t)
            if cls:
                changed += 1
                return m.group(0).replace('<View ', '<%s ' % resolve(cls, t), 1)
        return m.group(0)
    y = re.sub(r'<View android:id="@\+id/(\w+)"', repl, x)
    if y != x:
        open(path, 'w', encoding='utf-8').write(y)
print(changed, 'views refined')
