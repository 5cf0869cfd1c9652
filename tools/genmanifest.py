#!/usr/bin/env python3
"""One-off generator: lists every concrete Activity, Service, BroadcastReceiver and ContentProvider class of the
sources for src/main/AndroidManifest.xml. Run from the project root: python3 tools/genmanifest.py > /tmp/components.xml"""
import os, re
ROOTS = {
    'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'ListActivity', 'PreferenceActivity'},
    'service': {'Service', 'IntentService', 'LifecycleService', 'JobService', 'FirebaseMessagingService', 'JobIntentService'},
    'receiver': {'BroadcastReceiver'},
    'provider': {'ContentProvider', 'FileProvider'},
}
classes = {}  # fqcn -> (super simple/fq, abstract, file)
simple = {}
for base in ('src/main/java', 'stubs'):
    for root, _, fs in os.walk(base):
        for f in fs:
            if not f.endswith(('.kt', '.java')) or re.search(r'\.\d+\.(kt|java)$', f):
                continue
            t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            pkg = m.group(1) if m else ''
            for m in re.finditer(r'^((?:public |internal |open |abstract |final |private )*)class\s+(\w+)(?:<[^>{]*>)?(?:\s*(?:@\w+\s*)?(?:constructor)?\s*\([^{]*?\))?\s*(?::\s*([\w.]+)|extends\s+([\w.]+))', t, re.M):
                mods, name, sup = m.group(1), m.group(2), m.group(3) or m.group(4)
                fq = pkg + '.' + name
                classes[fq] = (sup, 'abstract' in mods, t, pkg)
                simple.setdefault(name, []).append(fq)
def resolve(sup, t, pkg):
    if '.' in sup:
        return sup
    m = re.search(r'^\s*import\s+([\w.]+\.%s)\s*;?\s*$' % sup, t, re.M)
    if m:
        return m.group(1)
    if pkg + '.' + sup in classes:
        return pkg + '.' + sup
    return sup
def kind(fq, seen=()):
    if fq in seen or fq not in classes:
        return None
    sup, _, t, pkg = classes[fq]
    s = resolve(sup, t, pkg)
    for k, roots in ROOTS.items():
        if s.split('.')[-1] in roots and (s not in classes):
            return k
    return kind(s, seen + (fq,))
out = {k: [] for k in ROOTS}
for fq, (sup, abstract, t, pkg) in sorted(classes.items()):
    if abstract:
        continue
    k = kind(fq)
    if k:
        out[k].append(fq)
for k in ('activity', 'service', 'receiver', 'provider'):
    for fq in out[k]:
        extra = ' android:exported="false"'
        if k == 'provider':
            extra = ' android:authorities="${applicationId}.%s" android:exported="false"' % fq.split('.')[-1].lower()
        print('    <%s android:name="%s"%s/>' % (k, fq, extra))
