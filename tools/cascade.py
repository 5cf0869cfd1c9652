#!/usr/bin/env python3
"""cascade.py ROOT EXCLFILE NEWFILE: add to EXCLFILE every source file that uses a class/function declared in the
files listed in NEWFILE (transitively), so the next compile round doesn't discover them one level at a time."""
import os, re, sys
root, exf, newf = sys.argv[1:4]
ex = set(l.strip() for l in open(exf) if l.strip())
new = [l.strip() for l in open(newf) if l.strip()]
files = {}
for base in ('src/main/java', 'stubs'):
    for r, _, fs in os.walk(os.path.join(root, base)):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                p = os.path.join(r, f)
                rel = os.path.relpath(p, os.path.join(root, base))
                files[rel] = open(p, encoding='utf-8', errors='replace').read()
DECL = re.compile(r'^(?:(?:public|internal|private|open|abstract|final|sealed|data|enum|annotation|inline|suspend|operator|infix|@\w+)\s+)*(?:class|object|interface|typealias|fun(?:\s*<[^>]*>)?\s*(?:[\w.<>?, ]+\.)?)\s+`?(\w+)`?', re.M)
def pkg(t):
    m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
    return m.group(1) if m else ''
def decls(rel):
    t = files.get(rel, '')
    names = set(DECL.findall(t))
    names.add(os.path.basename(rel).split('.')[0])
    return pkg(t), {n for n in names if len(n) > 2}
frontier = [n for n in new if n in files]
seen = set(ex)
added = 0
while frontier:
    want = {}
    for rel in frontier:
        p, ns = decls(rel)
        for n in ns:
            want.setdefault(n, set()).add(p)
    frontier = []
    if not want:
        break
    pat = re.compile(r'\b(' + '|'.join(map(re.escape, want)) + r')\b')
    for rel, t in files.items():
        if rel in seen:
            continue
        myp = pkg(t)
        hit = False
        for m in pat.finditer(t):
            n = m.group(1)
            for p in want[n]:
                if p == myp or re.search(r'^\s*import\s+' + re.escape(p) + r'\.(' + re.escape(n) + r'|\*)\b', t, re.M):
                    hit = True
                    break
            if hit:
                break
        if hit:
            seen.add(rel); frontier.append(rel); added += 1
open(exf, 'w').write('\n'.join(sorted(seen)) + '\n')
print('cascade added', added)
