#!/usr/bin/env python3
"""One-off generator: writes the resources that the code names and the first commit lacks into src/main/res.
It only ADDS what is missing (existing files and names are kept), so hand edits survive a re-run.
  - values: ids, strings (text from the name; format strings get %s placeholders for their callers' arguments),
    colors, dimens, styles, arrays, attrs/declare-styleable, public.xml (the numeric ids of the given R.java files)
  - layouts: the views the *Binding classes bind (with data-binding tags) or that the code looks up by id
  - drawables/mipmaps: a solid 8x8 PNG each, coloured from the name
Run from the project root: python3 tools/genres.py
"""
import collections, glob, hashlib, os, re, struct, zlib, xml.sax.saxutils as su

SRC = 'src/main/java'
RES = 'src/main/res'
AARS = 'target/aars'

def read(p):
    return open(p, encoding='utf-8', errors='replace').read()

files = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt', '.java')) and f != 'R.java':
            files[os.path.join(root, f)] = read(os.path.join(root, f))
for root, _, fs in os.walk('stubs'):
    for f in fs:
        if f.endswith(('.kt', '.java')):
            files[os.path.join(root, f)] = read(os.path.join(root, f))

# ---------- references ----------
REF = re.compile(r'(?<![\w.])(?:[a-z]\w*\.)*R\.(\w+)\.(\w+)')
refs = collections.defaultdict(set)
for p, t in files.items():
    for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)*)R\.(\w+)\.(\w+)', t):
        if m.group(1) == 'android.':
            continue
        refs[m.group(2)].add(m.group(3))

# ---------- given R.java values ----------
given = collections.defaultdict(dict)
for p in glob.glob(SRC + '/**/R.java', recursive=True):
    t = read(p)
    for cls, body in re.findall(r'class (\w+) \{(.*?)\n\s*\}', t, re.S):
        for n, v in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', body):
            given[cls][n] = int(v, 0)
    for cls, body in re.findall(r'class (\w+) \{(.*?)\n\s*\}', t, re.S):
        if cls == 'styleable':
            for n in re.findall(r'int\[\]\s+(\w+)\s*=', body):
                refs['styleable'].add(n)
            for n in re.findall(r'int (\w+)\s*=', body):
                refs['styleable'].add(n)

PIN_TYPES = {'array', 'color', 'dimen', 'drawable', 'id', 'layout', 'mipmap', 'raw', 'string', 'style', 'menu', 'xml'}
for ty in PIN_TYPES:
    for n in given.get(ty, {}):
        refs[ty].add(n)
for n in given.get('attr', {}):
    refs['attr'].add(n)

# ---------- existing resources ----------
def existing_values():
    have = collections.defaultdict(set)
    for p in glob.glob(RES + '/values*/*.xml'):
        t = read(p)
        for tag, n in re.findall(r'<(string|color|dimen|style|string-array|integer-array|array|attr|declare-styleable|bool|integer|plurals)\s[^>]*?name="([^"]+)"', t):
            ty = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
            have[ty].add(n.replace('.', '_'))
        for n in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', t):
            have['id'].add(n)
        for ty, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', t):
            have[ty].add(n)
    for d in glob.glob(RES + '/*'):
        ty = os.path.basename(d).split('-')[0]
        if ty == 'values':
            continue
        for f in os.listdir(d):
            have[ty].add(f.split('.')[0])
    return have

have = existing_values()

# library attrs (so an attr that a library defines is referenced, not redefined)
lib_attrs = set()
for p in glob.glob(AARS + '/*/res/values*/*.xml'):
    t = read(p)
    lib_attrs.update(re.findall(r'<attr\s[^>]*?name="([A-Za-z0-9_]+)"', t))
    lib_attrs.update(re.findall(r'<attr\s[^>]*?format="[^"]*"\s[^>]*?name="([A-Za-z0-9_]+)"', t))

# names a library already defines (aapt turns dots into underscores: picture.default.style -> picture_default_style)
for p in glob.glob(AARS + '/*/res/values*/*.xml'):
    for tag, n in re.findall(r'<(string|color|dimen|style|string-array|integer-array|array|bool|integer|plurals)\s[^>]*?name="([^"]+)"', read(p)):
        ty = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
        have[ty].add(n.replace('.', '_'))
for d in glob.glob(AARS + '/*/res/*'):
    ty = os.path.basename(d).split('-')[0]
    if ty != 'values' and os.path.isdir(d):
        for f in os.listdir(d):
            have[ty].add(f.split('.')[0])

os.makedirs(RES + '/values', exist_ok=True)

def write_values(fname, items):
    if not items:
        return
    p = os.path.join(RES, 'values', fname)
    body = ''
    if os.path.exists(p):
        body = read(p).replace('</resources>', '').replace('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n', '')
    with open(p, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + ''.join(items) + '</resources>\n')

def human(n):
    w = re.sub(r'([a-z])([A-Z])', r'\1 \2', n).replace('_', ' ').strip()
    w = re.sub(r'\s+', ' ', w)
    return (w[:1].upper() + w[1:]) if w else n

def esc(s):
    s = su.escape(s)
    return s.replace("'", "\\'").replace('"', '\\"').replace('@', '\\@').replace('?', '\\?')

# ---------- strings ----------
nargs = collections.defaultdict(int)
for t in files.values():
    for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*,', t):
        # count top-level commas up to the closing parenthesis
        i, depth, n = m.end(), 1, 1
        while i < len(t) and depth:
            c = t[i]
            if c in '([{': depth += 1
            elif c in ')]}': depth -= 1
            elif c == ',' and depth == 1: n += 1
            i += 1
        nargs[m.group(1)] = max(nargs[m.group(1)], n)
    for m in re.finditer(r'(?:String\.)?format\(\s*(?:\w+\.)*getString\(\s*R\.string\.(\w+)\s*\)\s*,', t):
        i, depth, n = m.end(), 1, 1
        while i < len(t) and depth:
            c = t[i]
            if c in '([{': depth += 1
            elif c in ')]}': depth -= 1
            elif c == ',' and depth == 1: n += 1
            i += 1
        nargs[m.group(1)] = max(nargs[m.group(1)], n)
    for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*\)\s*\.format\(', t):
        i, depth, n = m.end(), 1, 1
        while i < len(t) and depth:
            c = t[i]
            if c in '([{': depth += 1
            elif c in ')]}': depth -= 1
            elif c == ',' and depth == 1: n += 1
            i += 1
        nargs[m.group(1)] = max(nargs[m.group(1)], n)
items = []
for n in sorted(refs['string'] - have['string']):
    text = esc(human(n))
    k = nargs.get(n, 0)
    if k:
        text += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
        items.append('  <string name="%s" formatted="false">%s</string>\n' % (n, text))
    else:
        items.append('  <string name="%s">%s</string>\n' % (n, text))
if 'app_name' not in have['string'] and 'app_name' not in refs['string']:
    items.append('  <string name="app_name">Health</string>\n')
write_values('strings.xml', items)

# ---------- colors ----------
NAMED = [('transparent', '#00000000'), ('white', '#FFFFFFFF'), ('black', '#FF000000'), ('red', '#FFE53935'),
         ('green', '#FF43A047'), ('blue', '#FF1E88E5'), ('orange', '#FFFB8C00'), ('yellow', '#FFFDD835'),
         ('purple', '#FF8E24AA'), ('pink', '#FFD81B60'), ('gray', '#FF9E9E9E'), ('grey', '#FF9E9E9E'),
         ('text', '#FF333333'), ('bg', '#FFF5F5F5'), ('background', '#FFF5F5F5'), ('line', '#FFE0E0E0'),
         ('divider', '#FFE0E0E0'), ('main', '#FF1E88E5'), ('primary', '#FF1E88E5'), ('theme', '#FF1E88E5'),
         ('accent', '#FF00897B')]

def hcolor(n, light=False):
    h = hashlib.md5(n.encode()).digest()
    r, g, b = h[0], h[1], h[2]
    if light:
        r, g, b = 160 + r % 96, 160 + g % 96, 160 + b % 96
    else:
        r, g, b = 40 + r % 150, 40 + g % 150, 40 + b % 150
    return '#FF%02X%02X%02X' % (r, g, b)

def color_for(n):
    low = n.lower()
    for k, v in NAMED:
        if re.search(r'(^|_)' + k + r'($|_|\d)', low) or low.startswith(k):
            return v
    return hcolor(n)

write_values('colors.xml', ['  <color name="%s">%s</color>\n' % (n, color_for(n)) for n in sorted(refs['color'] - have['color'])])

# ---------- dimens ----------
def dimen_for(n):
    m = re.search(r'(\d+)(?:_(\d+))?', n)
    unit = 'sp' if re.search(r'(^|_)(sp|text|font)', n) else 'dp'
    v = m.group(1) + ('.' + m.group(2) if m and m.group(2) else '') if m else '16'
    return v + unit
write_values('dimens.xml', ['  <dimen name="%s">%s</dimen>\n' % (n, dimen_for(n)) for n in sorted(refs['dimen'] - have['dimen'])])

# ---------- ids ----------
write_values('ids.xml', ['  <item type="id" name="%s"/>\n' % n for n in sorted(refs['id'] - have['id'])])

# ---------- arrays / bools / integers ----------
write_values('arrays.xml', ['  <string-array name="%s">\n    <item>%s 1</item>\n    <item>%s 2</item>\n    <item>%s 3</item>\n  </string-array>\n'
                            % (n, esc(human(n)), esc(human(n)), esc(human(n))) for n in sorted(refs['array'] - have['array'])])
write_values('bools.xml', ['  <bool name="%s">false</bool>\n' % n for n in sorted(refs['bool'] - have['bool'])])
write_values('integers.xml', ['  <integer name="%s">0</integer>\n' % n for n in sorted(refs['integer'] - have['integer'])])

# ---------- styles ----------
def style_parent(n):
    low = n.lower()
    if 'fullscreen' in low and 'dialog' not in low:
        return 'Theme.AppCompat.Light.NoActionBar'
    if 'dialog' in low or 'popup' in low:
        return 'Theme.AppCompat.Light.Dialog'
    if 'anim' in low:
        return None
    if 'theme' in low or low.startswith('apptheme'):
        return 'Theme.MaterialComponents.Light.NoActionBar'
    return None
items = []
for n in sorted(refs['style'] - have['style']):
    parent = style_parent(n)
    extra = ''
    if parent and parent.startswith('Theme.MaterialComponents'):
        extra = ('\n    <item name="colorPrimary">@color/jalrelia_theme_primary</item>'
                 '\n    <item name="colorPrimaryDark">@color/jalrelia_theme_primary</item>'
                 '\n    <item name="colorAccent">@color/jalrelia_theme_accent</item>\n  ')
    items.append('  <style name="%s"%s>%s</style>\n' % (n, ' parent="%s"' % parent if parent else '', extra))
if items and 'jalrelia_theme_primary' not in have['color']:
    write_values('colors.xml', ['  <color name="jalrelia_theme_primary">#FF1E88E5</color>\n', '  <color name="jalrelia_theme_accent">#FF00897B</color>\n'])
write_values('styles.xml', items)

# ---------- attrs and styleables ----------
GETFMT = {'getColor': 'color', 'getColorStateList': 'color|reference', 'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension',
          'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension', 'getInt': 'integer', 'getInteger': 'integer',
          'getBoolean': 'boolean', 'getString': 'string', 'getText': 'string', 'getTextArray': 'reference',
          'getResourceId': 'reference', 'getDrawable': 'reference', 'getFloat': 'float', 'getFraction': 'fraction'}
fmt_of = {}
for t in files.values():
    for g, n in re.findall(r'\.(get\w+)\(\s*(?:[\w.]*R\.)?styleable\.(\w+)', t):
        if g in GETFMT:
            fmt_of[n] = GETFMT[g]
sty_names = set()
sty_idx = set()
for n in refs['styleable']:
    sty_idx.add(n)
for t in files.values():
    for n in re.findall(r'(?:R\.)?styleable\.(\w+)\s*(?:[,)]|\n)', t):
        pass
# an array reference is one that is passed to obtainStyledAttributes (or given as int[] in R.java)
for t in files.values():
    for n in re.findall(r'obtainStyledAttributes\([^;]*?R\.styleable\.(\w+)', t, re.S):
        sty_names.add(n)
for p in glob.glob(SRC + '/**/R.java', recursive=True):
    for n in re.findall(r'int\[\]\s+(\w+)\s*=', read(p)):
        sty_names.add(n)
decl = collections.defaultdict(list)
for n in sorted(sty_idx - sty_names):
    best = None
    for s in sty_names:
        if n.startswith(s + '_') and (best is None or len(s) > len(best)):
            best = s
    if best:
        decl[best].append(n[len(best) + 1:])
for s in sty_names:
    decl.setdefault(s, [])
attr_items, sty_items = [], []
defined_attrs = set(have['attr'])
for a in sorted(refs['attr'] - have['attr']):
    if a not in lib_attrs and a not in defined_attrs:
        attr_items.append('  <attr name="%s" format="reference|string|integer|boolean|color|float|dimension"/>\n' % a)
        defined_attrs.add(a)
for s in sorted(decl):
    if s in have['styleable']:
        continue
    lines = []
    for a in decl[s]:
        if a.startswith('android_'):
            lines.append('    <attr name="android:%s"/>\n' % a[8:])
        elif a in lib_attrs or a in defined_attrs:
            lines.append('    <attr name="%s"/>\n' % a)
        else:
            lines.append('    <attr name="%s" format="%s"/>\n' % (a, fmt_of.get(s + '_' + a, 'reference|string|integer|boolean|color|float|dimension')))
            defined_attrs.add(a)
    sty_items.append('  <declare-styleable name="%s">\n%s  </declare-styleable>\n' % (s, ''.join(lines)))
write_values('attrs.xml', attr_items + sty_items)

# ---------- public.xml: the numeric values of the given R.java files ----------
pub_path = os.path.join(RES, 'values', 'public.xml')
if not os.path.exists(pub_path):
    lines = []
    for ty in sorted(PIN_TYPES):
        for n, v in sorted(given.get(ty, {}).items(), key=lambda x: x[1]):
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>\n' % (ty, n, v))
    with open(pub_path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- the resource ids of the first commit\'s R.java files, kept by aapt -->\n<resources>\n' + ''.join(lines) + '</resources>\n')

# ---------- drawables / mipmaps: solid PNGs ----------
def png(path, rgb):
    w = h = 8
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(tag, data):
        c = struct.pack('>I', len(data)) + tag + data
        return c + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

for ty in ('drawable', 'mipmap'):
    d = os.path.join(RES, ty)
    os.makedirs(d, exist_ok=True)
    for n in sorted(refs[ty] - have[ty]):
        c = color_for(n) if any(k in n.lower() for k, _ in NAMED[:12]) else hcolor(n, light='bg' in n.lower())
        png(os.path.join(d, n + '.png'), bytes.fromhex(c[3:]))

# ---------- anim / animator / menu / raw / xml ----------
def writefile(ty, n, ext, body):
    d = os.path.join(RES, ty)
    os.makedirs(d, exist_ok=True)
    p = os.path.join(d, n + ext)
    if not os.path.exists(p):
        open(p, 'w').write(body)
for n in refs['anim'] - have['anim']:
    writefile('anim', n, '.xml', '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="0" android:toAlpha="1"/>\n')
for n in refs['animator'] - have['animator']:
    writefile('animator', n, '.xml', '<?xml version="1.0" encoding="utf-8"?>\n<objectAnimator xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:propertyName="alpha" android:valueFrom="0" android:valueTo="1"/>\n')
for n in refs['menu'] - have['menu']:
    writefile('menu', n, '.xml', '<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android"/>\n')

# ---------- layouts ----------
ANDROID_WIDGETS = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'WebView'}
def view_tag(cls, imports):
    """XML tag for a view class name as the code writes it."""
    if '.' in cls:
        return cls
    full = imports.get(cls)
    if full:
        if full.startswith('android.widget.') or full.startswith('android.view.') or full.startswith('android.webkit.'):
            return cls
        return full
    return cls

def imports_of(t, pkg):
    d = {}
    for full in re.findall(r'^\s*import\s+([\w.]+)\s*;?\s*$', t, re.M):
        d[full.split('.')[-1]] = full
    return d

layouts = {}  # name -> dict(root, views[list of (id, cls, tag, include)], merge, data)

def lay(name):
    return layouts.setdefault(name, {'root': None, 'views': collections.OrderedDict(), 'merge': False, 'data': False, 'includes': []})

binding_layout = {}
for p, t in files.items():
    if not re.search(r'class \w+Binding (extends ViewDataBinding|implements ViewBinding)', t):
        continue
    m = re.search(r'R\.layout\.(\w+)', t)
    if not m:
        continue
    name = m.group(1)
    cname = re.search(r'class (\w+Binding)\b', t).group(1)
    binding_layout[cname] = name
    L = lay(name)
    pkg = re.search(r'^\s*package\s+([\w.]+)', t, re.M).group(1)
    imps = imports_of(t, pkg)
    if 'implements ViewBinding' in t:
        r = re.search(r'private final ([\w.]+) rootView;', t)
        L['root'] = L['root'] or (r and view_tag(r.group(1), imps))
        if re.search(r'inflate\(@NonNull LayoutInflater inflater,\s*@NonNull ViewGroup parent\)', t):
            L['merge'] = True
        for vid, cls in re.findall(r'id = R\.id\.(\w+);\s*\n\s*([\w.]+) \w+ = (?:ViewBindings\.findChildViewById\(rootView, id\)|rootView\.findViewById\(id\))', t):
            if cls.endswith('Binding'):
                continue
            L['views'].setdefault(vid, (view_tag(cls, imps), None))
        for vid, cls in re.findall(r'id = R\.id\.(\w+);\s*\n\s*View \w+ = (?:ViewBindings\.findChildViewById\(rootView, id\)|rootView\.findViewById\(id\));\s*\n[^\n]*\n[^\n]*\n[^\n]*\n\s*(\w+Binding) \w+ = \w+Binding\.bind', t):
            L['includes'].append((vid, cls))
    else:
        L['data'] = True
        fields = dict((n, c) for c, n in re.findall(r'public final ([\w.<>]+) (\w+);', t))
        L['fields'] = fields
        L['imps'] = imps

# data-binding impls: ids and tags
for p, t in files.items():
    m = re.search(r'class (\w+)BindingImpl extends (\w+Binding)', t)
    if not m:
        continue
    base = m.group(2)
    name = binding_layout.get(base)
    if not name:
        continue
    L = lay(name)
    slots = {}
    for vid, i in re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+),\s*(\d+)\)', t):
        slots[int(i)] = vid
    casts = re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', t)
    incs = re.findall(r'setIncludes\((\d+),\s*new String\[\] \{([^}]*)\},\s*new int\[\] \{([^}]*)\}', t)
    inc_slots = {}
    for parent, names, idx in incs:
        for nm, ix in zip([x.strip().strip('"') for x in names.split(',')], [int(x) for x in idx.split(',')]):
            inc_slots[ix] = nm
    for cls, i in casts:
        i = int(i)
        if i in inc_slots:
            continue
        if cls.endswith('Binding'):
            continue
        if i == 0:
            L['root'] = cls if not cls.startswith('android.widget.') and not cls.startswith('android.view.') else cls.split('.')[-1]
            continue
        tag = None if i in slots else 'binding_%d' % i
        vid = slots.get(i)
        short = cls.split('.')[-1] if cls.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else cls
        key = vid or tag
        L['views'].setdefault(key, (short, tag))
    for ix, nm in inc_slots.items():
        L['includes'].append((slots.get(ix), nm))
    L['impl'] = True

# layouts looked up by id in the code that inflates them (files without a binding)
VIEW_PAT = [
    r'findViewById<([\w.]+)(?:<[^>]*>)?>\(\s*R\.id\.(\w+)\s*\)',
    r'getView<([\w.]+)>\(\s*R\.id\.(\w+)\s*\)',
]
VIEW_PAT2 = [
    r'findViewById\(\s*R\.id\.(\w+)\s*\)\s+as\??\s+([\w.]+)',
    r'getView\(\s*R\.id\.(\w+)\s*\)\s+as\??\s+([\w.]+)',
]
VIEW_PAT3 = [
    r'\(([A-Z][\w.]*)\)\s*[\w.()]*?findViewById\(\s*R\.id\.(\w+)\s*\)',
    r'\b([A-Z]\w*)\s+\w+\s*=\s*[\w.()]*?findViewById\(\s*R\.id\.(\w+)\s*\)',
    r'val\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[\w.!()]*?findViewById\(\s*R\.id\.(\w+)\s*\)',
    r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:@\w+\s*)*(?:public |protected |private )?([A-Z][\w.]*)',
    r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:lateinit\s+)?(?:var|val)\s+\w+\s*:\s*([A-Z][\w.]*)',
    r'findRequiredViewAsType\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class\)',
]
for p, t in files.items():
    if re.search(r'class \w+Binding(Impl)? ', t):
        continue
    lays = set(re.findall(r'R\.layout\.(\w+)', t))
    # butterknife view bindings of this class live in X_ViewBinding.java beside it
    vb = p.rsplit('.', 1)[0] + '_ViewBinding.java'
    t2 = t + files.get(vb, '')
    if not lays:
        continue
    imps = imports_of(t2, '')
    ids = collections.OrderedDict()
    for pat in VIEW_PAT:
        for cls, vid in re.findall(pat, t2):
            ids[vid] = cls
    for pat in VIEW_PAT2:
        for vid, cls in re.findall(pat, t2):
            ids[vid] = cls
    for pat in VIEW_PAT3:
        for a, b in re.findall(pat, t2):
            cls, vid = (a, b) if pat.startswith(r'\(') or pat.startswith(r'\b') or pat.startswith('val') else (b, a)
            ids.setdefault(vid, cls)
    for vid in re.findall(r'(?:findViewById|getView|findRequiredView|setText|setImageResource|setGone|setVisible|addOnClickListener|setOnClickListener|setTextColor|setBackgroundRes|setBackgroundColor)\w*\(\s*(?:\w+,\s*)?R\.id\.(\w+)', t2):
        ids.setdefault(vid, None)
    for vid in re.findall(r'@(?:OnClick|BindView)\(\s*\{?\s*R\.id\.(\w+)', t2):
        ids.setdefault(vid, None)
    for vid in re.findall(r'R\.id\.(\w+)', t2):
        ids.setdefault(vid, None)
    for name in lays:
        L = lay(name)
        if L.get('impl') or L['root'] and L['views']:
            continue  # bound layouts are fully described by their binding
        for vid, cls in ids.items():
            if cls in (None, 'View'):
                cls = 'View'
            # BRVAH setText/setImage give the type
            if cls == 'View' and re.search(r'setText(?:Color)?\(\s*R\.id\.%s\b' % vid, t2):
                cls = 'TextView'
            if cls == 'View' and re.search(r'setImage\w*\(\s*R\.id\.%s\b' % vid, t2):
                cls = 'ImageView'
            cur = L['views'].get(vid)
            if cur is None or cur[0] == 'View':
                L['views'][vid] = (view_tag(cls.split('<')[0], imps), None)

for n in refs['layout']:
    lay(n)

BUTTONS = ('Button', 'MaterialButton', 'AppCompatButton')
def view_xml(vid, cls, tag, indent='    '):
    a = []
    if vid:
        a.append('android:id="@+id/%s"' % vid)
    a.append('android:layout_width="match_parent"')
    a.append('android:layout_height="wrap_content"')
    if tag:
        a.append('android:tag="%s"' % tag)
    short = cls.split('.')[-1]
    if short in BUTTONS or short.endswith('Button') and 'Image' not in short and 'Radio' not in short and 'Toggle' not in short:
        if vid:
            a.append('android:text="%s"' % esc(human(re.sub(r'^(btn|bt|tv|button)_?', '', vid) or vid)))
    if short == 'ViewStub':
        a = [x for x in a if 'tag' not in x]
    return '%s<%s %s/>\n' % (indent, cls, ' '.join(a))

ld = os.path.join(RES, 'layout')
os.makedirs(ld, exist_ok=True)
for name, L in sorted(layouts.items()):
    path = os.path.join(ld, name + '.xml')
    if os.path.exists(path) or name in have['layout']:
        continue
    root = L['root'] or 'LinearLayout'
    if root in ('View', 'android.view.View', 'TextView', 'ImageView', 'Button') and not L['views'] and not L['includes']:
        body = None
    else:
        body = ''
    rootattrs = 'android:layout_width="match_parent" android:layout_height="match_parent"'
    if L['data']:
        rootattrs += ' android:tag="layout/%s_0"' % name
    children = []
    for key, (cls, tag) in L['views'].items():
        vid = None if key and key.startswith('binding_') and tag == key else key
        children.append(view_xml(vid, cls, tag))
    for vid, inc in L['includes']:
        incname = inc if not inc.endswith('Binding') else binding_layout.get(inc, None)
        if incname:
            children.append('    <include %slayout="@layout/%s"/>\n' % ('android:id="@+id/%s" ' % vid if vid else '', incname))
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if L['merge']:
        x = '<merge %s>\n%s</merge>\n' % (ns, ''.join(children))
    elif body is None:
        x = '<%s %s %s/>\n' % (root, ns, rootattrs)
    else:
        group_roots = ('LinearLayout',)
        ori = ' android:orientation="vertical"' if root.endswith('LinearLayout') else ''
        if root.split('.')[-1] in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView') and len(children) > 1:
            children = ['  <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n'] + ['  ' + c for c in children] + ['  </LinearLayout>\n']
        x = '<%s %s %s%s>\n%s</%s>\n' % (root, ns, rootattrs, ori, ''.join(children), root)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + x)
print({k: len(v) for k, v in refs.items()}, len(layouts), 'layouts')
