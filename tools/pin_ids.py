"""Writes src/main/res/values/public.xml: every resource that src/main/res defines gets the id that the committed
R.java files give it; each resource type that only the AARs bring gets one resource pinned above the project's
last type id, so that aapt v1 keeps attr at type 4 as R.java has it."""
import glob, os, re, sys
aars = sys.argv[1]
ids = {}
for f in glob.glob('src/main/java/**/R.java', recursive=True):
    t = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m:
            t = m.group(1)
            continue
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and t != 'styleable':
            ids[(t, m.group(1))] = int(m.group(2), 0)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'integer': 'integer',
              'bool': 'bool', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}
def defined(res):
    out = set()
    for d in glob.glob(res + '/*/'):
        kind = os.path.basename(d.rstrip('/')).split('-')[0]
        for f in glob.glob(d + '*'):
            name = os.path.basename(f)
            if name == 'public.xml':
                continue
            text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            if kind == 'values':
                for tag, n in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', text):
                    if tag == 'item':
                        m = re.search(r'<item\s[^>]*?type="(\w+)"[^>]*?name="%s"|<item\s[^>]*?name="%s"[^>]*?type="(\w+)"' % (re.escape(n), re.escape(n)), text)
                        if m:
                            out.add((m.group(1) or m.group(2), n))
                    elif tag in VALUE_TAGS and not n.startswith('android:'):
                        out.add((VALUE_TAGS[tag], n.replace('.', '_')))
            else:
                out.add((kind, name.split('.')[0]))
            out.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
    return out
mine = defined('src/main/res')
theirs = set()
for d in glob.glob(aars + '/*/res'):
    theirs |= defined(d)
names = {}
for f in glob.glob('src/main/res/values*/*.xml'):
    for n in re.findall(r'<style\s[^>]*?name="([^"]+)"', open(f, encoding='utf-8').read()):
        names[n.replace('.', '_')] = n
lines = []
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if (t, n) in mine:
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, names.get(n, n) if t == 'style' else n, v))
        if t == 'id':  # aapt v1 wants an id that only a layout's @+id makes declared before it is pinned
            lines.append('  <item type="id" name="%s"/>' % n)
last = max(v >> 16 & 0xff for v in ids.values())
own_types = {t for t, _ in ids}
# a type of R.java that src/main/res pins nothing of, but the AARs bring, keeps its type id through one AAR
# resource pinned after the type's last committed entry (else aapt gives it the empty type id 1)
for t in sorted({t for t, _ in theirs} & own_types - {t for t, _ in mine}):
    n = sorted(n for k, n in theirs if k == t and (t, n) not in ids)[0]
    if t == 'style':
        n = sorted(x for f in glob.glob(aars + '/*/res/values/values.xml') for x in
                   re.findall(r'<style\s[^>]*?name="([^"]+)"', open(f, encoding='utf-8').read()) if (t, x.replace('.', '_')) not in ids)[0]
    top = max(v for (k, _), v in ids.items() if k == t)
    lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, n, top + 1))
for i, t in enumerate(sorted({t for t, _ in theirs} - own_types - {'values'})):
    n = sorted(n for k, n in theirs if k == t)[0]
    lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, n, last + 1 + i))
text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin_ids.py at each build: the ids of the committed R.java files. -->\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n'
os.makedirs('src/main/res/values', exist_ok=True)
p = 'src/main/res/values/public.xml'
if not os.path.exists(p) or open(p, encoding='utf-8').read() != text:
    open(p, 'w', encoding='utf-8').write(text)
