"""Rewrites the AARs' compiled-resource XML into the forms that aapt (v1) reads."""
import glob, re, shutil, subprocess, sys
aars, fw = sys.argv[1:3]
dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
known = set(re.findall(r'android:attr/(\w+)', dump))
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        k = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if k and k.group(1) in seen:
            continue
        if k: seen.add(k.group(1))
        out.append(line)
    return '\n'.join(out)
# framework-res.apk here is of API 29: resources for newer platforms name attributes it lacks
for d in glob.glob(aars + '/*/res/*-v*'):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(d)
macros = {}
for f in glob.glob(aars + '/*/res/values/*.xml'):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
for f in glob.glob(aars + '/*/res/**/*.xml', recursive=True):
    s = o = open(f, encoding='utf-8').read()
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
    # an attr of a newer platform leaves a mark, so that tools/raliases.py can name its index in R
    s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: m.group(0) if m.group(1) in known else '<!-- dropped android:%s -->' % m.group(1), s)
    s = re.sub(r'\s*<macro\b.*?</macro>', '', s, flags=re.S)
    s = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], s)
    if '/values' not in f:  # aapt v1 wants an id declared before it is named
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
